/*
 * A dialog that asks for two integers, a start and an end, in fields placed with absolute bounds.
 * OK validates through getValues and shows an error box without closing when the input is invalid.
 * Cancel and the window's close box mark the dialog cancelled and hide it. The static openCount,
 * bumped by the Dialog-parent constructor while EquationTextPane.pendingModeSwitch is set, changes
 * these paths. Validation, centring and showing happen only while openCount is 0; otherwise
 * setVisible flips pendingModeSwitch.
 */
package obnotia.math.equationeditor.dialogs;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import obnotia.math.equationeditor.components.EquationTextPane;

public class MatrixSizeDialog extends JDialog
{
    /**
     * Set by Cancel or window close and cleared by OK. getValues returns null while it is set and
     * openCount is 0.
     */
    boolean cancelled = false;
    /**
     * Static, so it is shared by every instance. Only the Dialog-parent constructor increments it.
     */
    public static int openCount = 0;
    
    public MatrixSizeDialog(Frame parent, boolean modal)
    {
	super(parent, modal);
        initComponents();
    }

    public MatrixSizeDialog(Dialog parent, boolean modal)
    {
	super(parent, modal);
	 
	initComponents();
 
	if(EquationTextPane.pendingModeSwitch)
	{
	    openCount++;
	}
    }
 
    private void initComponents()
    {
	titleLabel = new JLabel();
	titleSeparator = new JSeparator();
	 
	endLabel = new JLabel();
	startLabel = new JLabel();
	endField = new JTextField();
	startField = new JTextField();
	bottomSeparator = new JSeparator();
	cancelButton = new JButton();
	okButton = new JButton();
	 
	// With a null layout, every component below is placed with setBounds. setVisible later fixes
	// the window at 370 by 190.
	getContentPane().setLayout(null);
	 
	setTitle(decodeText(""));
	setResizable(false);
	// The listeners are each given this dialog. The package-level static handle methods forward to
	// the private handlers.
	addWindowListener(new CloseListener(this));
	 
	//------------------------------------ Title Section
	 
	titleLabel.setFont(new Font(decodeText(""), Font.PLAIN, 11));
	titleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
	titleLabel.setText(decodeText(""));
	getContentPane().add(titleLabel);
	titleLabel.setBounds(0, 20, 50, 15);
	 
	getContentPane().add(titleSeparator);
	titleSeparator.setBounds(55, 28, 295, 2);
	 
	//-----------------------------------  Middle Section
	 
	endLabel.setFont(new Font(decodeText(""), Font.PLAIN, 11));
	endLabel.setHorizontalAlignment(SwingConstants.RIGHT);
	endLabel.setText(decodeText(""));
	getContentPane().add(endLabel);
	endLabel.setBounds(180, 60, 80, 16);
	 
	startLabel.setFont(new Font(decodeText(""), Font.PLAIN, 11));
	startLabel.setHorizontalAlignment(SwingConstants.RIGHT);
	startLabel.setText(decodeText(""));
	getContentPane().add(startLabel);
	startLabel.setBounds(22, 60, 70, 15);
	 
	endField.setText("");
	getContentPane().add(endField);
	endField.setBounds(270, 60, 70, 20);
	 
	startField.setText("");
	getContentPane().add(startField);
	startField.setBounds(100, 60, 70, 20);
	 
	//-------------------------------------- Buttons Section
	 
	getContentPane().add(bottomSeparator);
	bottomSeparator.setBounds(30, 110, 320, 2);
	 
	cancelButton.setFont(new Font(decodeText(""), Font.PLAIN, 11));
	cancelButton.setText(decodeText(""));
	cancelButton.addActionListener(
	    new CancelListener(this));
	getContentPane().add(cancelButton);
	cancelButton.setBounds(270, 120, 81, 26);
	 
	okButton.setFont(new Font(decodeText(""), Font.PLAIN, 11));
	okButton.setText(decodeText(""));
	okButton.addActionListener(new OkListener(this));
	getContentPane().add(okButton);
	okButton.setBounds(180, 120, 80, 25);
	 
	pack();
    }
    
    
    //----------------------------------------- Event handlers
    
    private void onCancel(ActionEvent evt)
    {
	cancelled = true;
	setVisible(false);
    }
    
    private void onOk(ActionEvent evt)
    {
    	
    	int current_open_count = openCount;
        // validates the user input before closing the dialog

        cancelled = false;
        
	// With openCount 0 and no valid pair, the error box appears and the dialog stays open. A start
	// of "3" with an end of "x" keeps it open.
	if(current_open_count==0 && getValues()==null)
	{
	    JOptionPane.showMessageDialog(
		null, 
		decodeText(""),
		decodeText(""),
		JOptionPane.ERROR_MESSAGE);
	    	
	    if(current_open_count==0) return;
	}
		
	setVisible(false);
    }
    
    private void onWindowClosing(WindowEvent evt)
    {
	cancelled = true;
	setVisible(false);
    }
     
    
    //---------------------------------------- Utility functions
    
    public void setVisible(boolean b)
    {
	//Center the dialog with respect to the parent
	
	int current_open_count = openCount;
	setSize(370, 190);
	 
	if(current_open_count==0 && b)
	{
	    // Centres the dialog on the parent. A parent at x 100 that is 800 wide gives 100 + 400 -
	    // 185 = 315. The parent must be showing, because getLocationOnScreen throws otherwise.
	    int newx = (int)(  getParent().getLocationOnScreen().x
	    + (getParent().getBounds().getWidth()/2)
	    - (getBounds().getWidth()/2)  );
	    int newy = (int)(  getParent().getLocationOnScreen().y
	    + (getParent().getBounds().getHeight()/2)
	    - (getBounds().getHeight()/2)  );
	
	    setLocation(newx, newy);
	}
	 
	if(current_open_count==0)
	{
	    super.setVisible(b);
	}

	// Focus is requested whenever b is true, whether or not super.setVisible ran.
	if(b) startField.requestFocus();

	// Each call made while openCount is nonzero flips the shared switch, whether it shows or
	// hides.
	if(current_open_count!=0)
	{
	    EquationTextPane.pendingModeSwitch =
		! EquationTextPane.pendingModeSwitch;
	}
    }
    
    public int[] getValues()
    {
	// With openCount 0, a cancelled dialog gives null; otherwise the result is a two-element array
	// of start then end. Text that Integer.parseInt rejects, such as an empty field or "2.5",
	// makes the catch return null.
	int count = cancelled? 1: 0;
	if(openCount == 0)
	{
	    if(count != 0) return null;
	    count = 2;
	}
	
	int[] values = new int[count];
	
	try
	{
	    values[0]=Integer.parseInt(startField.getText());
	    values[1]=Integer.parseInt(endField.getText());
	}
	catch(Exception e)
	{
	    return null;
	}
	
	return values;
    }
     
    /**
     * Package-level static entry points that forward to the private handlers.
     */
    static void handleWindowClosing(
	MatrixSizeDialog dialog, WindowEvent evt)
    {
	dialog.onWindowClosing(evt);
    }

    static void handleCancel(
	MatrixSizeDialog dialog, ActionEvent evt)
    {
	dialog.onCancel(evt);
    }

    static void handleOk(
	MatrixSizeDialog dialog, ActionEvent evt)
    {
	dialog.onOk(evt);
    }

    
    //------ Variables declaration
    private JLabel titleLabel;
    /**
     * Assigned in initComponents, which both constructors call first.
     */
    private JSeparator titleSeparator;
    private JTextField endField;
    private JLabel endLabel;
    private JButton cancelButton;
    private JButton okButton;
    private JTextField startField;
    private JLabel startLabel;
    private JSeparator bottomSeparator;
    //-------- End variables declaration

    private static String decodeText(String s)
    {
	char[] data = s.toCharArray();
	int limit = data.length;
		
	// XOR with a five-value repeating key
	for(int i = 0; i < limit; i++)
	{
	    int switcher = i % 5;
	    data[i] = (char)(data[i] ^ (
		(switcher == 0)? 0x57:
		(switcher == 1)? 0x4F:
		(switcher == 2)? 0x0C:
		(switcher == 3)? 0x63: 0x12));
	}
	
	return new String(data);
    }
}
