/*
 * Declares one export method that takes a destination OutputStream and an HTMLEditor.
 */
package obnotia.a;

import java.io.OutputStream;

import obnotia.administration.editors.HTMLEditor;

public interface ExportPluginInterface {
    public void export(OutputStream out, HTMLEditor htmlEditor);
}
