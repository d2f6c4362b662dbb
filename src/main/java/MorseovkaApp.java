/*
 * Runs the Morse converter as a desktop window. The frame hosts a Morseovka panel, drives its
 * applet lifecycle by hand, and adds a Soubor menu. Loading reads a chosen file into the panel's
 * input area, and saving writes the panel's output area to a chosen file. The Konec item and
 * closing the window both end the process through zavri.
 */
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/*
 *  MorseovkaApp
 *
 *  -- samostatova aplikace - jen obaluje appletovsky Morseovka
 *     + zvlada menu a dialogy pro soubory
 *
 */

public class MorseovkaApp extends Frame implements ActionListener, WindowListener {

  /**
   * Its txtZdroj and txtCil fields are read and written directly by load and save.
   */
  Morseovka panel;
  MenuBar mb=new MenuBar();
  Menu menu=new Menu("Soubor");
  MenuItem miNacti=new MenuItem("Nacti"),
	   miUloz,
	   miKonec;
  FileDialog dialogUloz, dialogNacti;


  public MorseovkaApp()
  {
    super("Prevadec morseovky");

	// Menu Soubor

	miNacti.addActionListener(this);
	menu.add(miNacti);

	miUloz=new MenuItem("Uloz");
	miUloz.addActionListener(this);
	menu.add(miUloz);

	miKonec=new MenuItem("Konec");
	miKonec.addActionListener(this);
 	menu.add(miKonec);

	mb.add(menu);

	// Pridani do frame

	setMenuBar(mb);

	// Pridani panelu a 'manualni volani' init a start

	panel=new Morseovka();
	panel.setSize(600,500);
	// A Frame's default BorderLayout puts the panel in the center.
	add(panel);
	// With no browser to call init and start, they are called here; init must run before load or
	// save touch the text areas.
	panel.init();
	panel.start();

	// Dialogy na soubory

	dialogNacti=new FileDialog(this,"Zkonvertovat soubor",FileDialog.LOAD);
	dialogUloz=new FileDialog(this,"Zapsat vysledek",FileDialog.SAVE);

	// Listener na zavirani

	this.addWindowListener(this);
  }


  /*
   *  Obsluha souboru
   */

  private void load()
  {
	// Pre-fills the file name; the modal dialog blocks in setVisible until closed, and getFile
	// returns null on cancel.
	dialogNacti.setFile("*.txt");
	dialogNacti.setVisible(true);
	String filename=dialogNacti.getFile();
	if (filename!=null)
	{
		String celejmeno=dialogNacti.getDirectory()+dialogNacti.getFile();

		try {
			File fr=new File(celejmeno);
			// Reads with the platform default charset, one char at a time, appending each to the
			// string.
			InputStreamReader isr=new InputStreamReader(new FileInputStream(fr));

			int c;
			String obsah="";

			while ((c=isr.read())>=0)
				obsah=obsah+(char)c;

			isr.close();
			panel.txtZdroj.setText(obsah);
		}
                catch (IOException e) {
			// On a read error the input area shows this message instead of the file content.
			panel.txtZdroj.setText("<<< Nepovedlo se nacist soubor >>>");
		}

	}
  }


  private void save()
  {
	dialogUloz.setFile("converted_text.txt");
	dialogUloz.setVisible(true);
	String filename=dialogUloz.getFile();
	if (filename!=null)
	{
		String celejmeno=dialogUloz.getDirectory()+dialogUloz.getFile();

		try {
			File fr=new File(celejmeno);
			// Writes the output area text with the platform default charset.
			OutputStreamWriter osr=new OutputStreamWriter(new FileOutputStream(fr));

			String obsah=panel.txtCil.getText();

			for (int i=0; i<obsah.length(); i++)
				osr.write(obsah.charAt(i));

			osr.close();
			// Resetting the title clears an error message left by an earlier failed save.
			setTitle("Prevadec morseovky");
		}
                catch (IOException e) {
			// A failed save is reported only in the window title.
			setTitle("Prevadec morseovky <<< Nepovedlo se ulozit soubor >>>");
		}
	}
  }

  /*
   *  Repsektive ukonceni
   */

  private void zavri()
  {
	setVisible(false);
	dispose();
	// Ends the whole JVM, not just this window.
	System.exit(0);
  }

  /*
   *  Odchyceni udalosti
   */

  public void actionPerformed(ActionEvent e)
  {
	if (e.getSource()==miNacti) load();
	if (e.getSource()==miUloz) save();
	if (e.getSource()==miKonec) zavri();
  }

  public void windowActivated(WindowEvent e) { }
  public void windowClosed(WindowEvent e) { }
  public void windowClosing(WindowEvent e) {
	// Closing the window exits the program; the other window events do nothing.
	zavri();  // Je to asi metoda nejhorsi volby :-)
  }
  public void windowDeactivated(WindowEvent e) { }
  public void windowDeiconified(WindowEvent e) { }
  public void windowIconified(WindowEvent e) { }
  public void windowOpened(WindowEvent e) { }

  /*
   *  Main
   */

  public static void main(String args[])
  {
	MorseovkaApp m=new MorseovkaApp();
	// pack sizes the frame to its components' preferred sizes before it is shown.
	m.pack();
	m.setVisible(true);

  }




}
