/*
 * Stand-in for the host program's HTML editor, which loads export plug-ins
 * (obnotia.a.ExportPluginInterface names it). The host is not part of this
 * project; no line here calls a member of it.
 */
package obnotia.administration.editors;

public class HTMLEditor {
}
