package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.components.SplitEditorPanel;

/**
 * The owner type of FractionKitPane and RootKitPane; nothing creates one.
 */
public class Fraction extends SplitEditorPanel {
}
