/*
 * Builds one fixed MathML string with nested square roots and gives it, with the first
 * command-line argument, to an EquationEditor.
 */
import obnotia.math.equationeditor.EquationEditor;

public class CommandLineMathMLImageGeneration {

    public static void main(String[] args) {
        EquationEditor equationEditor = new EquationEditor();
        // The markup nests an msqrt inside an mi and ends with an empty mi element.
        String content = "<math><mrow>"
                + "<mi>x>y</mi>"
                + "<msqrt><mrow>"
                + "<mi>a+b<msqrt><mrow>"
                + "<mi>c-d</mi>"
                + "</mrow></msqrt></mi>"
                + "</mrow></msqrt>"
                + "<mi>test</mi>"
                + "<mi></mi>"
                + "</mrow></math>";
        // args[0] is the output path
        if (args.length == 0) {
            // Without an argument, main prints usage to standard error and returns before calling
            // the editor.
            System.err.println("Usage: CommandLineMathMLImageGeneration <output path>");
            return;
        }
        equationEditor.setContentAndSaveImage(content, args[0]);
    }
}
