/*
 * Tests the Morse converter window by driving its widgets directly and checking text, title and
 * written files. prevest sets the source text, clicks the convert button and reads the result, and
 * klikni clicks menu items the same way. volba builds a file dialog that reports a fixed file once
 * it is shown. The load and save tests put such a dialog into the app first, so the menu action
 * picks up that file.
 */
import static org.junit.Assert.assertEquals;

import java.awt.FileDialog;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/*
 *  Testy MorseovkaApp -- jedna uloha, jeden test
 *
 *  Okno se nezobrazuje; udalosti jdou pres skutecne tlacitko a polozky menu.
 *  FileDialog je modalni, proto jen jeho setVisible(true) dosadi volbu uzivatele.
 */

public class MorseovkaAppTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * JUnit makes a new test object for each test, so every test starts with a fresh window.
   */
  MorseovkaApp app = new MorseovkaApp();

  private String prevest(String zdroj)
  {
	app.panel.txtZdroj.setText(zdroj);
	// dispatchEvent runs the button's listener before it returns, so txtCil holds the result by
	// the next line.
	app.panel.cudlik.dispatchEvent(new ActionEvent(app.panel.cudlik, ActionEvent.ACTION_PERFORMED, "Prevest"));
	return app.panel.txtCil.getText();
  }

  private void klikni(MenuItem mi)
  {
	mi.dispatchEvent(new ActionEvent(mi, ActionEvent.ACTION_PERFORMED, mi.getLabel()));
  }

  private FileDialog volba(final File soubor)
  {
	return new FileDialog(app) {
		public void setVisible(boolean b) {
			if (b) {
				// The trailing separator lets the directory and file name be joined into a valid
				// path.
				setDirectory(soubor.getParent() + File.separator);
				setFile(soubor.getName());
			}
		}
	};
  }

  @Test
  public void textNaMorseovku()
  {
	assertEquals(".../---/...//.-/..../---/.---", prevest("Sos ahoj"));
	// Eleven codes expect a line break after the tenth.
	assertEquals("././././././././././\n.", prevest("EEEEEEEEEEE"));
	assertEquals(".-/-....-/--..--", prevest("A-!"));
  }

  @Test
  public void morseovkaNaText()
  {
	assertEquals("VOS A)", prevest("...-/---/...//.-/-.--.-"));
	// An unknown code sequence expects "?".
	assertEquals("?", prevest(".--.-"));
  }

  @Test
  public void prazdnyZdrojNechaVysledek()
  {
	prevest("Sos");
	// An empty source should leave the previous result in place.
	assertEquals(".../---/...", prevest(""));
  }

  @Test
  public void nacti() throws Exception
  {
	File soubor = tmp.newFile("vstup.txt");
	Files.write(soubor.toPath(), "Sos ahoj\n...-/---/...\n".getBytes());
	app.dialogNacti = volba(soubor);
	klikni(app.miNacti);
	assertEquals("Sos ahoj\n...-/---/...\n", app.panel.txtZdroj.getText());

	// A folder can't be read as a file, so loading should fail and show the error text in the
	// source field.
	app.dialogNacti = volba(tmp.newFolder("slozka"));
	klikni(app.miNacti);
	assertEquals("<<< Nepovedlo se nacist soubor >>>", app.panel.txtZdroj.getText());
  }

  @Test
  public void uloz() throws Exception
  {
	String vysledek = prevest("Sos ahoj");
	app.dialogUloz = volba(tmp.newFolder("slozka"));
	klikni(app.miUloz);
	// The save error is shown in the window title, not in a text field.
	assertEquals("Prevadec morseovky <<< Nepovedlo se ulozit soubor >>>", app.getTitle());

	File soubor = new File(tmp.getRoot(), "vysledek.txt");
	app.dialogUloz = volba(soubor);
	klikni(app.miUloz);
	assertEquals(vysledek, new String(Files.readAllBytes(soubor.toPath())));
	// A successful save should restore the plain title.
	assertEquals("Prevadec morseovky", app.getTitle());
  }
}
