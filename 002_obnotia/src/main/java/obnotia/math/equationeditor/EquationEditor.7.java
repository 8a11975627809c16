package obnotia.math.equationeditor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.StringTokenizer;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.AbstractDocument;

import obnotia.a.PluggableComponent;
import obnotia.a.PrintableView;
import obnotia.math.equationeditor.components.EquationTextPane;
import obnotia.math.equationeditor.editor.BaseFormulaPane;

public class EquationEditor
  extends JRootPane
  implements FocusListener,
ActionListener,
		MouseListener,
		PrintableView,
		PluggableComponent {
	TrialNoticePanel controller;


	static boolean flag=false;

	JApplet applet;
	public static Messages settings = new Messages();
	static String cachedString=null;
	JPopupMenu bracketMenu;
	public static JTextPane activeComponent;
	private JToolBar toolBar;
	static JPopupMenu sharedPopupMenu;


	int dialogCount = 0;

    public void insertText_(String str){
        if (activeComponent instanceof JTextPane) {
            try {
                for (int i = 0; i < str.length(); i++) {
                    char ch = str.charAt(i);
                    Character.UnicodeBlock ub = Character.UnicodeBlock
                            .of(ch);
                    // characters outside basic latin are inserted as symbols
                    if (ub != null && !ub.equals(Character.UnicodeBlock.BASIC_LATIN)) {
                        insertSymbol(settings.findKey(ch+""));
                    } else {
                        ((AbstractDocument) ( activeComponent).getDocument())
                                .insertString(
                                        activeComponent
                                                .getCaretPosition(), ch+"",
                                        activeComponent
                                                .getInputAttributes());
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

	public void finishInput(){
		if (activeComponent instanceof BaseFormulaPane) {
			( (BaseFormulaPane) activeComponent).completeInput();
		}
   
	}

	public void insertText(String str) {
		if (activeComponent instanceof JTextPane) {
			try {
				((EquationTextPane) activeComponent).insertText(str);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public JPopupMenu getPopupMenu() {
		return sharedPopupMenu;
	}

	public JToolBar getToolbar() {
		return toolBar;
	}

	public JTextPane getActiveEditor(){
		return activeComponent;
	}

	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle(decodeString(""));
		EquationEditor mel = new EquationEditor();
		frame.getContentPane().add(mel);
		frame.setSize(800, 600);
		frame.setLocation(200, 200);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setBackground(Color.white);
		frame.show();
	}


	public void focusGained(FocusEvent fe) {
		if (fe.getSource() instanceof JTextPane) {
			activeComponent = (JTextPane) fe.getSource();
			activeComponent.repaint();
		}
     
	}

	public void focusLost(FocusEvent fe) {
		if (fe.getSource() instanceof JTextPane) {
			( (JTextPane) fe.getSource()).repaint();
		}
	}

	public JPopupMenu createPopupMenu(String title, String childItems){
		JPopupMenu jpopupMenu_popupMenu = new JPopupMenu(
				decodeString(""));
		jpopupMenu_popupMenu.setLayout(new BorderLayout());
		jpopupMenu_popupMenu.setLightWeightPopupEnabled(true);        
		JToolBar toolBar = new JToolBar();
		toolBar.setFloatable(false);
		jpopupMenu_popupMenu.add(toolBar);

		JLabel jLabel_Title = new JLabel(title);
		jLabel_Title.setOpaque(true);
		jLabel_Title.setForeground(SystemColor.textHighlightText);
		jLabel_Title.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_Title.setBackground(SystemColor.textHighlight);

		jpopupMenu_popupMenu.add(jLabel_Title, decodeString(""));

		StringTokenizer tokens = new StringTokenizer(childItems, "");
		int length = tokens.countTokens();
		// the grid gets more columns as the number of items grows
		int columns = 2;
		if (length > 20) columns = 3;
		if (length > 30) columns = 4;
		int rows = length / columns;
		if (length % columns > 0) rows++;
		toolBar.setLayout(new java.awt.GridLayout(rows, columns));

		String token;
		JButton toolBar_jbutton = null;
		while (tokens.hasMoreTokens()) {
			try {
				token = tokens.nextToken();
				boolean isSymbol = false;
				String buttonName = token;
				if (token.trim().startsWith("") && token.trim().endsWith("")) {
					buttonName = settings.getSymbol(token.trim());
					isSymbol = true;
					// symbols without a mapping are reported and skipped
					if (buttonName == null) {
						System.out.println(decodeString("") + token.trim() + decodeString("") +
								buttonName);
						continue;
					}
				}

				toolBar_jbutton = new JButton(buttonName);
				toolBar_jbutton.setHorizontalTextPosition(JButton.CENTER);
				toolBar_jbutton.setVerticalTextPosition(JButton.BOTTOM);
				toolBar_jbutton.setMargin(new java.awt.Insets(0, 0, 0, 0));
				try{
					toolBar_jbutton.setIconTextGap(0);

				}catch(Throwable t){

				}
				if (isSymbol)
					toolBar_jbutton.setFont(new Font(decodeString(""), Font.PLAIN, 20));
				toolBar_jbutton.setBorderPainted(false);
				toolBar_jbutton.setContentAreaFilled(false);
				toolBar_jbutton.addActionListener(this);
				if (isSymbol) {
					toolBar_jbutton.setActionCommand(token);
				}
				else{
					toolBar_jbutton.setActionCommand((String)symbolTable.get(token));
				}
				try {
					toolBar_jbutton.setFocusable(false);
				}
				catch (Throwable t) {
				}
				try{
					if(!isSymbol)toolBar_jbutton.setIcon(loadIcon(decodeString("")+token.replace(' ', '_')+decodeString("")));
				}catch(Throwable t){
				};
				toolBar.add(toolBar_jbutton);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return jpopupMenu_popupMenu;
	}
	 public JDialog createDialog(String title, String childItems) {
		 JDialog jdialog =
				 new JDialog((Frame) SwingUtilities.windowForComponent(this), title, false);
			 jdialog.getRootPane().setWindowDecorationStyle(JRootPane.
			  WARNING_DIALOG);
		 jdialog.getContentPane().setLayout(new BorderLayout());
		 jdialog.setLocation(SwingUtilities.windowForComponent(this).getLocation().x +
							 SwingUtilities.windowForComponent(this).getWidth() -
							 10 * ++dialogCount,
							 30 * ++dialogCount);

		 JToolBar toolBar = new JToolBar();
		 toolBar.setFloatable(false);
		 jdialog.getContentPane().add(toolBar);

		 StringTokenizer tokens = new StringTokenizer(childItems, "");
		 int length = tokens.countTokens();
		 toolBar.setLayout(new java.awt.GridLayout(length / 2, 2));

		 String token;
		 JButton toolBar_jbutton = null;
		 while (tokens.hasMoreTokens()) {
			 try {
				 token = tokens.nextToken();
				 boolean isSymbol = false;
				 String buttonName = token;
					 isSymbol = token.trim().startsWith("");
					 if (isSymbol) {
						 isSymbol =
								 token.trim().endsWith("");
					 }
					 if (isSymbol)buttonName = settings.getSymbol(token.trim());
				 toolBar_jbutton = new JButton(buttonName);
				 toolBar_jbutton.setHorizontalTextPosition(JButton.CENTER);
				 toolBar_jbutton.setVerticalTextPosition(JButton.BOTTOM);

				 toolBar_jbutton.setMargin(new java.awt.Insets(0, 0, 0, 0));
				 toolBar_jbutton.setIconTextGap(0);
				 if (isSymbol)
					 toolBar_jbutton.setFont(new Font(decodeString(""), Font.PLAIN, 20));
	 if (cachedString != null && cachedString.startsWith(
				  decodeString(""))) {
						toolBar_jbutton.setBorderPainted(false);
						toolBar_jbutton.setContentAreaFilled(false);
						 }
	 toolBar_jbutton.addActionListener(this);
				 toolBar_jbutton.setActionCommand(isSymbol ? token :(String)symbolTable.get(token));
				 try {
					 toolBar_jbutton.setFocusable(false);
						}
				catch (Throwable t) {
						 }
				 try{
			  if(!isSymbol)toolBar_jbutton.setIcon(loadIcon(decodeString("")+token.replace(' ', '_')+decodeString("")));
					  }catch(Throwable t){
			  };
					toolBar.add(toolBar_jbutton);
			  } catch (Exception ex) {
				   ex.printStackTrace();
				   }
	   }
	  jdialog.setSize(toolBar.getPreferredSize());
	  return jdialog;
  }
   public JMenu createMenu(String title, String childItems){
	   JMenu jmenu = new JMenu(title);
	   JMenu submenu = jmenu, submenu2;
	   StringTokenizer tokens = new StringTokenizer(childItems, "");
	   String token;
	   JMenuItem jmi = null;
	   int extent=0;
	   while (tokens.hasMoreTokens()) {
		try {
			token = tokens.nextToken();
			extent++;
		   boolean isSymbol = false;
		   String menuName = token;
			  isSymbol = token.trim().startsWith("");
		   if (isSymbol) {
	  isSymbol = token.trim().endsWith("");
	 }
	 if (isSymbol) {
	  menuName = settings.getSymbol(
		   token.trim());
	 }

	 jmi = new JMenuItem(menuName);
	   if (isSymbol)jmi.setFont(new Font(decodeString(""), Font.PLAIN, 20));
 if (cachedString != null && cachedString.startsWith(
		  decodeString(""))) {
						  jmi.setBorderPainted(false);
						  jmi.setContentAreaFilled(false);

		}
		  jmi.addActionListener(this);
		   jmi.setActionCommand(isSymbol ? token :(String)symbolTable.get(token));
		   try {
			   jmi.setFocusable(false);
					}
				catch (Throwable t) {
					}
			  try{
				if(!isSymbol)jmi.setIcon(loadIcon(decodeString("")+token.replace(' ', '_')+decodeString("")));
					  }catch(Throwable t){
		  };

		 // long menus continue in a nested submenu
		 if(extent>25){
			submenu2=new JMenu(decodeString(""));
			 submenu.add(submenu2);
			 submenu=submenu2;
			 extent=0;
		 }
		 submenu.add(jmi);
			} catch (Exception ex) {
			 ex.printStackTrace();
				 }
		  }
	  return jmenu;
  }
  static Hashtable componentTable = new Hashtable();
   private Image loadImage(String name) {
	  Object o = componentTable.get(name);
	  if (o == null) {
		   if (cachedString.startsWith(
				  decodeString(""))) {
					  Image image = new ImageIcon(getClass().getResource(name)).getImage();
				   componentTable.put(name, image);
				   return image;
				}
	   try {
	 InputStream in = getClass().getResourceAsStream(name);
	 byte[] bytes = new byte[in.available()];
	 in.read(bytes);
	 Image image = Toolkit.getDefaultToolkit().createImage(bytes);
						componentTable.put(name, image);
						return image;
		   }
	 catch (Exception ex) {
		   return null;
				}
	  }
	  return (Image) componentTable.get(name);
  }
	 private ImageIcon loadIcon(String name) {
		Object oj = iconCache.get(name);
	  if (oj == null) {
	   if (cachedString.startsWith(
				  decodeString(""))) {
							 ImageIcon imageIcon = new ImageIcon(getClass().getResource(name));
					iconCache.put(name, imageIcon);
					return imageIcon;
						   }
	   try {
					  InputStream in = getClass().getResourceAsStream(name);
	  byte[] bytes = new byte[in.available()];
		 in.read(bytes);
		Image image = Toolkit.getDefaultToolkit().createImage(bytes);
					 ImageIcon imageIcon = new ImageIcon(image);
					  iconCache.put(name, imageIcon);
					  return imageIcon;
		  }
		  catch (Exception ex) {
			  return null;
		}
	  }
		   return (ImageIcon) iconCache.get(name);
	}
	static Hashtable iconCache = new Hashtable();
	static Hashtable symbolTable = new Hashtable();
  }
