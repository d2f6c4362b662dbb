/*
 * Converts between plain text and Morse code in one applet. The user types into the upper text
 * area and presses the button, and the result appears in the read-only lower area. init builds the
 * layout through the constrain helpers and fills two hash tables, one from character to code and
 * one from code to character, which both conversion methods share. actionPerformed picks the
 * direction from the first input character. parseText encodes with '/' separators, and parseMorse
 * decodes with a three-state scanner that accepts the blank tokens and line breaks parseText
 * produces.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

/*
 *  Morseovka
 *
 *  -- Applet na preklad mezi textem a morseovkou
 *
 */

public class Morseovka extends Applet implements ActionListener {
  /**
   * txtZdroj holds the input and txtCil shows the result; both are created in init, so they are
   * null until it runs.
   */
  TextArea txtZdroj, txtCil;
  Button cudlik;
  /**
   * tabulkaChar maps Character to code string and tabulkaMorse maps code string back to Character;
   * pridej fills both in one step.
   */
  Hashtable tabulkaChar,tabulkaMorse;
  GridBagLayout gridbag=new GridBagLayout();


  /*
   *  Pridani komponenty do kontejneru
   */

   public void constrain(Container container, Component component,
   		        int grid_x, int grid_y, int grid_width, int grid_height,
                        int fill, int anchor, double weight_x, double weight_y,
                        int top, int left, int bottom, int right)
   {
       GridBagConstraints c = new GridBagConstraints();

       c.gridx = grid_x;
       c.gridy = grid_y;
       c.gridheight = grid_height;
       c.gridwidth = grid_width;
       c.fill = fill;
       c.anchor = anchor;
       c.weightx = weight_x;
       c.weighty = weight_y;

       // Insets are set only when the four margins sum above zero; otherwise the default zero
       // insets stay, which is the path the overloads without margins take.
       if(top+left+bottom+right > 0) {
           c.insets = new Insets(top, left, bottom, right);
       }
       ((GridBagLayout)container.getLayout()).setConstraints(component, c);
       // The cast just above needs the container to use a GridBagLayout already, which is why init
       // calls setLayout before its constrain calls.
       container.add(component);
  }


   public void constrain(Container container, Component component,
			int grid_x, int grid_y, int grid_width, int grid_height)
    {
 	// Defaults: no stretching, top-left anchor, zero weights and no margins.
 	constrain(container, component, grid_x, grid_y, grid_width, grid_height,
    	          GridBagConstraints.NONE,
    		  GridBagConstraints.NORTHWEST,
    		  0.0, 0.0, 0, 0, 0, 0);
    }


   public void constrain(Container container, Component component,
    			int grid_x, int grid_y, int grid_width, int grid_height,
    			int top, int left, int bottom, int right)
    {
 	// Same defaults as the overload above, but with the given margins.
 	constrain(container, component, grid_x, grid_y, grid_width, grid_height,
    		  GridBagConstraints.NONE,
    		  GridBagConstraints.NORTHWEST,
    		  0.0, 0.0, top, left, bottom, right);
    }


  /*
   *  Inicializace
   */

  public void init()
  {
	// Must come first, because every constrain call casts this container's layout to
	// GridBagLayout.
	setLayout(gridbag);
	setBackground(Color.white);

	// TextAreas

	txtZdroj = new TextArea(10,50);
    	txtCil = new TextArea(10,50);
    	// The user cannot type here; actionPerformed is what fills it.
    	txtCil.setEditable(false);

	// Tlacitko

	cudlik = new Button("Prevest");
	// The applet itself receives the click in actionPerformed.
	cudlik.addActionListener(this);

        // Rozmisteni komponent pod sebou
        constrain(this, txtZdroj,  0, 0, 1, 1);
        constrain(this, txtCil,    0, 1, 1, 1);
	constrain(this, cudlik, 0, 2, 1, 1);

	// Naplneni tabulek pouzitych pri prekladu

	tabulkaChar = new Hashtable();
	// Both tables must exist before the pridej calls below.
	tabulkaMorse = new Hashtable();

	// Only uppercase letters are stored; actionPerformed uppercases the input, so lowercase text
	// still matches.
	this.pridej('A',".-");
	this.pridej('B',"-...");
	this.pridej('C',"-.-.");
	this.pridej('D',"-..");
	this.pridej('E',".");
	this.pridej('F',"..-.");
	this.pridej('G',"--.");
	this.pridej('H',"....");
	this.pridej('I',"..");
	this.pridej('J',".---");
	this.pridej('K',"-.-");
	this.pridej('L',".-..");
	this.pridej('M',"--");
	this.pridej('N',"-.");
	this.pridej('O',"---");
	this.pridej('P',".--.");
	this.pridej('Q',"--.-");
	this.pridej('R',".-.");
	this.pridej('S',"...");
	this.pridej('T',"-");
	this.pridej('U',"..-");
	this.pridej('V',"...-");
	this.pridej('W',".--");
	this.pridej('X',"-..-");
	this.pridej('Y',"-.--");
	this.pridej('Z',"--..");
	this.pridej('0',"-----");
	this.pridej('1',".----");
	this.pridej('2',"..---");
	this.pridej('3',"...--");
	this.pridej('4',"....-");
	this.pridej('5',".....");
	this.pridej('6',"-....");
	this.pridej('7',"--...");
	this.pridej('8',"---..");
	this.pridej('9',"----.");
	this.pridej('.',"......");
	this.pridej(',',".-.-.-");
	this.pridej(';',"-.-.-.");
	this.pridej(':',"---...");
	this.pridej('-',"-....-");  /* Je to tak vazne? */
	this.pridej('?',"..--..");
	this.pridej('_',"..--.-");
	this.pridej('!',"--..--");
	// '(' and ')' share one code, so the reverse table keeps the later entry and that code decodes
	// to ')'.
	this.pridej('(',"-.--.-");
	this.pridej(')',"-.--.-");
	this.pridej('\"',".-..-.");
	this.pridej('/',"-..-.");
	this.pridej('=',"-...-");  /* Podtrzitko? */
	this.pridej('@',".-.-.");  /* Zavinac? haha */
	this.pridej('*',"-.-.-");

  }

  /*
   *  Pridani zaznamu -> Character / string do tabulek
   */

  private void pridej(char znak, String symbol)
  {
	Character c=new Character(znak);
	// A later pridej with the same character or the same code overwrites the earlier mapping in
	// that table only.
	tabulkaChar.put(c,symbol);
	tabulkaMorse.put(symbol,c);
  }

  /*
   *  Prevod textu na morseovku
   */

  private String parseText(String text)
  {
	// - vstupem je CELY (z textarey) vycteny text
	// - do vystupu se zapise prilisovany text
	// - oddelovace jsou zatim '/'

	String vysl="";

	// Each input character yields one token: its code, or an empty token for spaces and characters
	// missing from the table, with tokens joined by '/'; for example "A B" becomes ".-//-...",
	// where the double slash marks the space.
	for (int i=0; i<text.length(); i++)
	{
		char c=text.charAt(i);

		if (c!=' ')
		{
			String preved=(String)tabulkaChar.get(new Character(c));

			if (preved!=null)
				vysl=vysl+preved;
		}
		// No separator follows the last character.
		if (i<text.length()-1)
			vysl=vysl+"/";

		// The break comes after the separator of every tenth input character, counting spaces and
		// dropped characters; parseMorse skips a newline that follows a separator.
		if (i%10==9) vysl=vysl+"\n";  /* Zalamka kazdych 10 'surovych' znaku */
	}

	return(vysl);
  }

  /*
   *  Prekon-/preloz-/narekni-/tradukuj morse zpatky na text
   */

  private String parseMorse(String morseovka)
  {
	// Taky se snazi zvladnout ruzne deje zakazane (resp. nedoporucene)
	// ve slusne morseovce :-)

	// Vystup ze stavu "nic" zajima jen jestli se objevi nejaka znacka

	String vysl="";
	// act collects the dots and dashes of the current code; stav is 0 before any code, 1 inside a
	// code and 2 right after a separator.
	String act="";
	int stav=0;
	// znaku counts decoded characters plus spaces emitted in state 0 and drives line wrapping;
	// spaces from state 2 are not counted.
	int znaku=0;

	for (int i=0; i<morseovka.length(); i++)
	{
		char c=morseovka.charAt(i);
		int predtim=znaku;

		switch (stav)
		{
		case 0:   // Nic
			switch (c)
			{
			case '.':
			case '-':
				act=c+"";
				stav=1;
				break;
			// Slashes before the first code each become a space.
			case '/':
				vysl=vysl+" ";
				znaku++;
				break;
			}
			break;

		case 1:   // Znacka
			switch (c)
			{
			case '.':
			case '-':
				act=act+c;
				break;
			// A newline ends a code just like '/', so wrapped input still decodes.
			case '/':
			case '\n':
				vysl=vysl+preved(act);
				stav=2;
				znaku++;
				break;
			// Any other character inside a code adds '?' but keeps the code open; ".- -" gives "?"
			// and then decodes ".--" as W, so the output is "?W".
			default:   // '?' u podezrelych / v okamzite oddelene zalomce
				vysl=vysl+"?";
				break;
			}
			break;

		case 2:   // Oddelovac
			switch (c)
			{
			case '.':
			case '-':
				act=c+"";
				stav=1;
				break;
			// Each further slash after a separator adds one space, so ".-//-..." decodes to "A B";
			// newlines and other characters are skipped in this state.
			case '/':
				vysl=vysl+" ";
				break;
			}
			break;
		}

		// Wraps only when this step counted a character and the count has reached 49, 99 and so
		// on.
		if (znaku!=predtim && znaku%50==49) vysl=vysl+"\n";  /* Zalomka kazdych 50 znaku */  // :-)
	}

	// The last code has no closing separator, so it is decoded here.
	if (stav==1)
		vysl=vysl+preved(act);

	return (vysl);
  }

  private char preved(String symbol)
  {
	Character misto=(Character)tabulkaMorse.get(symbol);

	// Codes missing from the table decode to '?'.
	if (misto==null) return('?');
	return(misto.charValue());
  }


  public void actionPerformed(ActionEvent e)
    {
	if (e.getSource()==cudlik)
	{
		// Uppercasing lets lowercase letters match the table and leaves dots and dashes unchanged.
		String obsah=txtZdroj.getText().toUpperCase();
		// Input starting with '.' or '-' is decoded as Morse, anything else is encoded; empty
		// input leaves the output as it was.
		if (obsah.length()>0)
		   if ((obsah.charAt(0)=='.') || (obsah.charAt(0)=='-'))
			txtCil.setText(parseMorse(obsah));
		   else
			txtCil.setText(parseText(obsah));
        }
    }

}
