/*
 * Keeps a map from PostScript names to PSObjects and serves as a name lookup table for the parser.
 * The no-argument constructor starts empty, while the two-argument constructor seeds the table
 * with operator, image-procedure and procedure-name objects when the dictionary name matches the
 * required pattern. Values go in either cloned (add) or as the given reference
 * (addWithoutCloning), and get hands back the result of clone() rather than the stored reference.
 * A later insertion under an existing key replaces the earlier value, so the last write for a name
 * wins.
 */
package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedAimg;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedAkimg;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedBeginImage;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedBeginJpeg;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedCmyk;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedColr;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedDevnimg;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedDoNImage;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedDocLutImage;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedGi85;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedGi8R;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedGiH;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedGiHR;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedID;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedIDP;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedIdximg;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedIimg;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedIkimg;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedImg;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedJcC;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedJimg;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedLowercaseIDP;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedMimg;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedReadimage;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedSC;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedScol;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedSepimg;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedXS;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedXsh;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedXysh;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedYS;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedYsh;
import com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects.DefinedZS;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorAnchorsearch;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorAnd;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorArray;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorBegin;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorBind;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorCleartomark;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorCloseArray;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorCloseDictionary;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorColorImage;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorCopy;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorCountdictstack;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorCounttomark;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorCurrentdict;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorCurrentfile;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorCurrentglobal;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorDef;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorDefinefont;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorDict;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorDup;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorEnd;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorEoFill;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorEq;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorExch;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorExec;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorExit;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorFalse;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorFill;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorFindfont;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorFor;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorGe;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorGet;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorGrestore;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorGsave;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorGt;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorIf;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorIfelse;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorImage;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorImagemask;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorIndex;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorKnown;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorLoad;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorLoop;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorMatrix;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorNe;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorNot;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorOr;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorPop;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorPut;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorReadhexstring;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorReadline;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorReadstring;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorRectFill;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorRepeat;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorRoll;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorSave;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorScale;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorSearch;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorSetCmykColor;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorSetColor;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorSetColorSpace;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorSetGray;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorSetPattern;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorSetRgbColor;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorSetglobal;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorSetpagedevice;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorShow;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorShowPage;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorStopped;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorString;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorStroke;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorSub;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorTransform;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorTranslate;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorTrue;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorType;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorWhere;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorXShow;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorXYShow;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorYShow;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSDictionaryObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSMarkObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNullObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSStringObject;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

/**
 * Creates a collection of keys that represents the different dictionary objects found in the Postscript files.
 */
public class Dictionary {

	/**
	 * The concrete map type depends on the constructor: a HashMap for an empty dictionary and a
	 * Hashtable for a seeded one. A Hashtable throws NullPointerException on a null key or value,
	 * while a HashMap accepts both, so the same null insertion succeeds or fails depending on how
	 * this dictionary was built.
	 */
	private final Map<String, PSObjects> entries; // Map<String, PostscriptObject> is a collection of keys that represents the different dictionary objects found in the Postscript files.

	/**
	 * Creates an empty dictionary.
	 */
	public Dictionary() {
		// Nested dictionaries such as the errordict and $error entries below are built through
		// this constructor, so they are HashMap-backed and start with no names at all.
		entries= new HashMap<String, PSObjects>();
	}
	
	/**
	 * Adds the interesting objects to the entries
	 * 
	 * @param dictionaryName
	 * - A name that must start with "InterestingObjects" for the interesting objects to be added.
	 * @param os
	 * - The operating system; on "Macintosh" the "s" operator is also added.
	 */
	public Dictionary(String dictionaryName, String os) {
		// The seeded table is a Hashtable, so a null key or value passed to any add method on this
		// dictionary throws rather than being stored.
		entries= new Hashtable<String, PSObjects>();
		// String.matches must match the whole name, so "InterestingObjects" alone and
		// "InterestingObjectsX" both qualify, but "MyInterestingObjects" does not. When the name
		// does not match, the dictionary stays empty. A null dictionaryName throws
		// NullPointerException here.
		if (dictionaryName.matches("InterestingObjects(.*)")) {
			// Seeding uses addWithoutCloning, so each stored object is the single shared instance
			// for its name; callers still receive a clone of it through get.
			addWithoutCloning("showpage", new OperatorShowPage());
			addWithoutCloning("image", new OperatorImage());
			addWithoutCloning("colorimage", new OperatorColorImage());
			addWithoutCloning("img", new DefinedImg());
			addWithoutCloning("doNimage", new DefinedDoNImage());
			addWithoutCloning("beginimage", new DefinedBeginImage());
			addWithoutCloning("beginjpeg", new DefinedBeginJpeg());
			addWithoutCloning("setcolor", new OperatorSetColor());
			addWithoutCloning("scol", new DefinedScol());
			// "sc" and "SC" are separate keys, and each gets its own DefinedSC instance, so
			// looking up either name yields the same kind of object.
			addWithoutCloning("sc", new DefinedSC());
			addWithoutCloning("SC", new DefinedSC());
			addWithoutCloning("setcmykcolor", new OperatorSetCmykColor());
			addWithoutCloning("setrgbcolor", new OperatorSetRgbColor());
			addWithoutCloning("setgray", new OperatorSetGray());
			addWithoutCloning("setpattern", new OperatorSetPattern());
			addWithoutCloning("eofill", new OperatorEoFill());
			addWithoutCloning("fill", new OperatorFill());
			// The short name "f" is bound to its own OperatorFill instance, so it resolves exactly
			// like "fill".
			addWithoutCloning("f", new OperatorFill());
			addWithoutCloning("stroke", new OperatorStroke());
			// "S" and "show" both resolve to OperatorShow objects, each with its own instance.
			addWithoutCloning("S", new OperatorShow());
			addWithoutCloning("show", new OperatorShow());
			
			// The comparison is exact and case-sensitive, so "macintosh" does not match. On any
			// other os value the name "s" is never added, and get("s") returns null. A null os
			// throws NullPointerException, but only when the dictionary name matched above.
			if (os.equals("Macintosh"))
				addWithoutCloning("s", new OperatorShow());
			
			// The "xS", "yS" and "zS" names that follow are bound to their own Defined classes,
			// separate from the xshow, yshow and xyshow operator objects.
			addWithoutCloning("xshow", new OperatorXShow());
			addWithoutCloning("xS", new DefinedXS());
			addWithoutCloning("yshow", new OperatorYShow());
			addWithoutCloning("yS", new DefinedYS());
			addWithoutCloning("xyshow", new OperatorXYShow());
			addWithoutCloning("zS", new DefinedZS());
			addWithoutCloning("JcC", new DefinedJcC());
			addWithoutCloning("ID", new DefinedID());
			addWithoutCloning("setcolorspace", new OperatorSetColorSpace());
			addWithoutCloning("rectfill", new OperatorRectFill());
			addWithoutCloning("readimage", new DefinedReadimage());

			//----------------------------------------------------------------
			//Add some commonly used operators to help the image extraction
			addWithoutCloning("cleartomark", new OperatorCleartomark());
			// The closing delimiters "]" and ">>" are stored as ordinary keys, so the parser
			// resolves those tokens through the same lookup it uses for named operators.
			addWithoutCloning("]", new OperatorCloseArray());
			addWithoutCloning(">>", new OperatorCloseDictionary());
			// "copy" is added again further down. Because addWithoutCloning removes the key before
			// putting it back, only the later OperatorCopy instance stays in the table.
			addWithoutCloning("copy", new OperatorCopy());
			addWithoutCloning("counttomark", new OperatorCounttomark());
			addWithoutCloning("dup", new OperatorDup());
			addWithoutCloning("pop", new OperatorPop());
			addWithoutCloning("exch", new OperatorExch());
			addWithoutCloning("index", new OperatorIndex());
			addWithoutCloning("roll", new OperatorRoll());
			addWithoutCloning("def", new OperatorDef());
			addWithoutCloning("load", new OperatorLoad());
			addWithoutCloning("doclutimage", new DefinedDocLutImage());
			addWithoutCloning("string", new OperatorString());
			addWithoutCloning("readstring", new OperatorReadstring());
			addWithoutCloning("readhexstring", new OperatorReadhexstring());
			addWithoutCloning("currentfile", new OperatorCurrentfile());
			// "false" and "true" are bound to operator objects rather than literal values, so they
			// resolve through the same lookup path as every other operator.
			addWithoutCloning("false", new OperatorFalse());
			addWithoutCloning("true", new OperatorTrue());
			addWithoutCloning("dict", new OperatorDict());
			addWithoutCloning("begin", new OperatorBegin());
			addWithoutCloning("end", new OperatorEnd());
			addWithoutCloning("cmyk", new DefinedCmyk());	
			addWithoutCloning("gsave", new OperatorGsave());
			addWithoutCloning("grestore", new OperatorGrestore());
			addWithoutCloning("currentdict", new OperatorCurrentdict());
			// "errordict" and "$error" each wrap a separate, newly built empty Dictionary, so a
			// name defined in one is not visible in the other.
			addWithoutCloning("errordict", new PSDictionaryObject(new Dictionary()));
			addWithoutCloning("$error", new PSDictionaryObject(new Dictionary()));
			addWithoutCloning("get", new OperatorGet());
			addWithoutCloning("put", new OperatorPut());
			addWithoutCloning("findfont", new OperatorFindfont());
			addWithoutCloning("definefont", new OperatorDefinefont());
			addWithoutCloning("array", new OperatorArray());
			addWithoutCloning("for", new OperatorFor());
			addWithoutCloning("imagemask", new OperatorImagemask());
			addWithoutCloning("transform", new OperatorTransform());
			addWithoutCloning("scale", new OperatorScale());
			addWithoutCloning("translate", new OperatorTranslate());
			addWithoutCloning("where", new OperatorWhere());
			addWithoutCloning("ifelse", new OperatorIfelse());	
			addWithoutCloning("ge", new OperatorGe());
			// Binding "null" to a PSNullObject means the PostScript name resolves to an object.
			// That keeps it distinct from the Java null that get returns for an unknown key.
			addWithoutCloning("null", new PSNullObject());
			addWithoutCloning("exec", new OperatorExec());
			addWithoutCloning("bind", new OperatorBind());			
			addWithoutCloning("sepimg", new DefinedSepimg());
			addWithoutCloning("if", new OperatorIf());
			addWithoutCloning("known", new OperatorKnown());
			// This replaces the "copy" entry stored earlier, so the table keeps exactly one
			// mapping for that name.
			addWithoutCloning("copy", new OperatorCopy());
			addWithoutCloning("not", new OperatorNot());
			addWithoutCloning("and", new OperatorAnd());			
			addWithoutCloning("eq", new OperatorEq());
			addWithoutCloning("ne", new OperatorNe());
			addWithoutCloning("save", new OperatorSave());
			addWithoutCloning("exit", new OperatorExit());	
			addWithoutCloning("loop", new OperatorLoop());
			addWithoutCloning("devnimg", new DefinedDevnimg());
			addWithoutCloning("idximg", new DefinedIdximg());
			addWithoutCloning("readline", new OperatorReadline());
			addWithoutCloning("anchorsearch", new OperatorAnchorsearch());
			addWithoutCloning("search", new OperatorSearch());
			addWithoutCloning("countdictstack", new OperatorCountdictstack());
			addWithoutCloning("type", new OperatorType());
			addWithoutCloning("or", new OperatorOr());
			addWithoutCloning("xsh", new DefinedXsh());
			addWithoutCloning("ysh", new DefinedYsh());
			addWithoutCloning("xysh", new DefinedXysh());
			addWithoutCloning("colr", new DefinedColr());
			// "mark" is bound to a PSMarkObject, which gives the cleartomark and counttomark
			// entries above a mark object to work with.
			addWithoutCloning("mark", new PSMarkObject());
			addWithoutCloning("stopped", new OperatorStopped());
			addWithoutCloning("Aimg", new DefinedAimg());
			addWithoutCloning("Iimg", new DefinedIimg());
			addWithoutCloning("Jimg", new DefinedJimg());
			addWithoutCloning("Mimg", new DefinedMimg());
			addWithoutCloning("Akimg", new DefinedAkimg());
			addWithoutCloning("Ikimg", new DefinedIkimg());
			addWithoutCloning("Gi85", new DefinedGi85());
			addWithoutCloning("Gi8R", new DefinedGi8R());
			addWithoutCloning("GiH", new DefinedGiH());
			addWithoutCloning("GiHR", new DefinedGiHR());
			addWithoutCloning("matrix", new OperatorMatrix());
			addWithoutCloning("currentglobal", new OperatorCurrentglobal());			
			addWithoutCloning("setglobal", new OperatorSetglobal());			
			addWithoutCloning("iDP", new DefinedLowercaseIDP());			
			addWithoutCloning("IDP", new DefinedIDP());			
			
			addWithoutCloning("gt", new OperatorGt());
			addWithoutCloning("sub", new OperatorSub());
			addWithoutCloning("repeat", new OperatorRepeat());
			
			// Procedure names end the seeding so that each name below is stored as data rather
			// than as an operator.
			addWithoutCloning("setpagedevice", new OperatorSetpagedevice());
			// Procedure names are stored as string objects holding their own name
			String temp = "setup1binaryproc";
			// The string object receives the name and its length in chars. For example,
			// "setup1binaryproc" is passed with length 16. Reusing temp keeps each key and the
			// text of its string object identical.
			addWithoutCloning("setup1binaryproc", new PSStringObject(temp, temp.length()));
			temp = "setup1asciiproc";
			addWithoutCloning("setup1asciiproc", new PSStringObject(temp, temp.length()));
			temp = "setup2binaryproc";
			addWithoutCloning("setup2binaryproc", new PSStringObject(temp, temp.length()));
			temp = "setup2asciiproc";
			addWithoutCloning("setup2asciiproc", new PSStringObject(temp, temp.length()));
			temp = "setup1binarydecodeproc";
			addWithoutCloning("setup1binarydecodeproc", new PSStringObject(temp, temp.length()));
			temp = "setup1asciidecodeproc";
			addWithoutCloning("setup1asciidecodeproc", new PSStringObject(temp, temp.length()));
			temp = "setupASC85proc";
			addWithoutCloning("setupASC85proc", new PSStringObject(temp, temp.length()));
			temp = "setupHEXRLEproc";
			addWithoutCloning("setupHEXRLEproc", new PSStringObject(temp, temp.length()));
			temp = "setupASCHEXproc";
			addWithoutCloning("setupASCHEXproc", new PSStringObject(temp, temp.length()));
			temp = "asc85dctproc";
			// Like the setup entries above, the two dctproc names resolve to string objects that
			// hold their own name.
			addWithoutCloning("asc85dctproc", new PSStringObject(temp, temp.length()));
			temp = "bindctproc";
			addWithoutCloning("bindctproc", new PSStringObject(temp, temp.length()));
		}
	}

	/**
	 * Adds an item to the entries collection
	 * 
	 * @param key
	 * - The key in which to add the item to in the entries
	 * @param psObject
	 * - The data that is to be used
	 */
	public void add(String key, PSObjects psObject) {
		// The previous value for the key, if any, is removed before the clone is made. If psObject
		// is null, clone() throws after the removal, so the key ends up absent rather than keeping
		// its old value.
		entries.remove(key);
		// Only the clone is stored, so the dictionary does not keep the caller's reference. get
		// clones again on the way out.
		entries.put(key, psObject.clone());
	}

	/**
	 * Adds an item to the entries collection
	 * 
	 * @param item
	 * - The data to be added to the entries collection
	 */
	public void add(Map<String, PSObjects> item) {
		// Copies every entry of item into this dictionary. Iteration order follows item's own map,
		// which matters only when a clone fails partway.
		for (Map.Entry<String, PSObjects> entry : item.entrySet()) {
			String key= entry.getKey();
			// The value is fetched by key from item, which gives the same object as
			// entry.getValue() for a standard map.
			PSObjects psObjects= item.get(key);
			entries.remove(key);
			// Each value is cloned on insertion. A null value throws here, after its key has been
			// removed and after any earlier entries have already been copied, so the dictionary is
			// left partly updated.
			entries.put(key, psObjects.clone());
		}
	}
	
	/**
	 * This methods absorb or put an item in entries with give key and value.
	 * For interesting objects, no need to clone.
	 */
	public void addWithoutCloning(String key, PSObjects psobjects) {
		// No clone is made, so the caller and the dictionary share one object, and later changes
		// to it show through every later get, since each clone is taken from it. The seeding
		// constructor relies on this for its fixed instances.
		entries.remove(key);
		entries.put(key, psobjects);
	}
	
	/**
	 * Gets the clone of the data with the specified key found in the entries collection
	 * 
	 * @param key
	 * - The key of the data that is to be retrieved from the entries
	 * @return - Returns the cloned data that was found, or null if the key is absent
	 */
	public PSObjects get(String key) {
		// The clone is returned when get() is called by the program/operator
		PSObjects pValue= entries.get(key);
		// A null result signals a missing key. In a Hashtable-backed dictionary no null value can
		// be stored, so null there always means the name is absent.
		PSObjects psObjects= null;
		if (pValue != null)
			psObjects= pValue.clone();
		// Returns a fresh clone on each call. Two lookups of the same name therefore give two
		// results from clone(), each taken from the one stored object.
		return psObjects;
	}

	/**
	 * Gets the keys of the entries collection
	 * 
	 * @return - The set of keys in the collection
	 */
	public Set<String> getKeys() {
		// keySet returns a live view backed by the map rather than a copy, so removing a key
		// through the returned set removes that entry from this dictionary.
		return entries.keySet();
	}
	
}
