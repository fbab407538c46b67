/*
 * Maps print-job feature choices to PJL setting names and values. A static table, filled once when
 * the class initializes, pairs each JsonFeatureValue (a feature name plus one option value) with
 * an ordered map of PJL names to PJL values. getPJLNameValue looks up the settings for one option,
 * and getAllPJLNameforFeature gathers every PJL name that any option of a feature can set. Copies
 * and the job-accounting names hostName, jobName and userName skip the table and are built from
 * the request's own value. getPJLNameValueforUserId builds a USERID/HOSTID fragment straight from
 * a raw request map, and all free text is cleaned by toPjlString before it is quoted.
 */
package com.dranotia.mse.lpm.latebinding.pjl;

import com.dranotia.lpm.parsing.library.parser.constants.Collation;
import com.dranotia.lpm.parsing.library.parser.constants.Duplex;
import com.dranotia.lpm.parsing.library.parser.constants.Fold;
import com.dranotia.lpm.parsing.library.parser.constants.HolePunch;
import com.dranotia.lpm.parsing.library.parser.constants.MediaSize;
import com.dranotia.lpm.parsing.library.parser.constants.MediaType;
import com.dranotia.lpm.parsing.library.parser.constants.NupOrientation;
import com.dranotia.lpm.parsing.library.parser.constants.OutputBin;
import com.dranotia.lpm.parsing.library.parser.constants.PaperSource;
import com.dranotia.lpm.parsing.library.parser.constants.Rendermode;
import com.dranotia.lpm.parsing.library.parser.constants.Staple;
import com.dranotia.mse.lpm.latebinding.PatternKeyEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Holds only static members, so nothing here creates or needs an instance; the table is ready as
 * soon as the class has initialized.
 */
public class PjlDictionary {

	/**
	 * Insertion order matters twice: the outer map keeps entries in the order the static block
	 * adds them, which fixes the order of names from getAllPJLNameforFeature, and each inner map
	 * keeps its PJL names in put order, e.g. DUPLEX before BINDING. The field is package-visible
	 * and mutable. The methods of this class only read it after the static block fills it, but
	 * getPJLNameValue hands out the stored inner map itself.
	 */
	static Map<JsonFeatureValue, Map<String, String>> FeatureOptionMap = new LinkedHashMap<JsonFeatureValue, Map<String, String>>();

	static {
		// Each entry below gets a freshly allocated map; putting one shared instance under several
		// keys would make all of them see and overwrite the same settings.
		Map<String, String> listPjl = null;

		listPjl = new LinkedHashMap<String, String>();
		// Both colour options set RENDERMODE and LCOLORMODEL, so whichever is chosen supplies
		// both. The render mode text comes from the Rendermode constant's toString rather than a
		// literal.
		listPjl.put("RENDERMODE", Rendermode.COLOR.toString());
		listPjl.put("LCOLORMODEL", "CMYK");
		FeatureOptionMap.put(new JsonFeatureValue("color", true), listPjl);

		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("RENDERMODE", Rendermode.GRAYSCALE.toString());
		listPjl.put("LCOLORMODEL", "BLACK");
		FeatureOptionMap.put(new JsonFeatureValue("color", false), listPjl);

		listPjl = new LinkedHashMap<String, String>();
		// Simplex writes only DUPLEX, while the two duplex options below also write BINDING. A
		// simplex lookup therefore returns one setting, yet the duplex feature as a whole still
		// lists BINDING among its names.
		listPjl.put("DUPLEX", "OFF");
		FeatureOptionMap.put(new JsonFeatureValue("duplex", Duplex.SIMPLEX),
				listPjl);

		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("DUPLEX", "ON");
		listPjl.put("BINDING", "LONGEDGE");
		FeatureOptionMap.put(new JsonFeatureValue("duplex", Duplex.LONG_EDGE),
				listPjl);

		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("DUPLEX", "ON");
		listPjl.put("BINDING", "SHORTEDGE");
		FeatureOptionMap.put(new JsonFeatureValue("duplex", Duplex.SHORT_EDGE),
				listPjl);

		listPjl = new LinkedHashMap<String, String>();
		// The copies entries hold placeholder text, not counts. A key named copies never reaches
		// the table scan in getPJLNameValue, because it is routed to getCopiesPJLNameValue, which
		// builds the setting from the request's own count. These entries matter only for the list
		// of names.
		String value = "CopiesValue";
		listPjl.put("QTY", value);
		FeatureOptionMap.put(new JsonFeatureValue("copies", value),
				listPjl);

		listPjl = new LinkedHashMap<String, String>();
		value = "UncollatedCopiesValue";
		listPjl.put("COPIES", value);
		// This second "copies" entry has its own placeholder, as equal name and value would make
		// the same key and replace the QTY map. So getAllPJLNameforFeature reports both QTY and
		// COPIES.
		FeatureOptionMap.put(new JsonFeatureValue("copies", value),
				listPjl);

		listPjl = new LinkedHashMap<String, String>();
		// hostName has two entries: this one for LHOSTID and a later one for HOSTID. Both values
		// are placeholders; getPJLNameValue writes the request's host name under LHOSTID itself,
		// and HOSTID is filled by getPJLNameValueforUserId.
		listPjl.put("LHOSTID", "HostnameValue");
		FeatureOptionMap.put(new JsonFeatureValue("hostName", "HostnameValue"),
				listPjl);

		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("JOBNAME", "JobnameValue");
		FeatureOptionMap.put(new JsonFeatureValue("jobName", "JobnameValue"),
				listPjl);

		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("USERNAME", "UsernameValue");
		FeatureOptionMap.put(new JsonFeatureValue("userName", "UsernameValue"),
				listPjl);

		listPjl = new LinkedHashMap<String, String>();
		// userId is not one of the names getPJLNameValue routes to job accounting. A userId key
		// therefore goes through the table scan and gets this placeholder entry only if it equals
		// it. The request's user id is written by getPJLNameValueforUserId instead.
		listPjl.put("USERID", "UserIdValue");
		FeatureOptionMap.put(new JsonFeatureValue("userId", "UserIdValue"),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("HOSTID", "HostIdValue");
		FeatureOptionMap.put(new JsonFeatureValue("hostName", "HostIdValue"),listPjl);
		
		//holepunch
		listPjl = new LinkedHashMap<String, String>();
        // Turning punching off writes only LPUNCH, while each hole count below writes LPUNCH and
        // LHOLEPUNCHMODE together.
        listPjl.put("LPUNCH", "OFF");
        FeatureOptionMap.put(new JsonFeatureValue("holePunch",HolePunch.OFF), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LPUNCH", "ON");
        listPjl.put("LHOLEPUNCHMODE", "3HOLE");
        FeatureOptionMap.put(new JsonFeatureValue("holePunch", HolePunch._3HOLE), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.clear();
        listPjl.put("LPUNCH", "ON");
        listPjl.put("LHOLEPUNCHMODE", "2HOLE");
        FeatureOptionMap.put(new JsonFeatureValue("holePunch", HolePunch._2HOLE), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LPUNCH", "ON");
        listPjl.put("LHOLEPUNCHMODE", "4HOLE");
        FeatureOptionMap.put(new JsonFeatureValue("holePunch", HolePunch._4HOLE), listPjl);
		//NUP
        listPjl = new LinkedHashMap<String, String>();
        // nUp options are Integer counts 1, 2, 3, 4, 6, 9, 12 and 16. Any other count, such as 5,
        // has no entry, so getPJLNameValue returns an empty map for it. Count 1 turns multi-page
        // printing off rather than writing 1UP.
        listPjl.put("LMULTIPAGEPRINT", "OFF");
        FeatureOptionMap.put(new JsonFeatureValue("nUp", 1), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LMULTIPAGEPRINT", "2UP");
        FeatureOptionMap.put(new JsonFeatureValue("nUp", 2), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LMULTIPAGEPRINT", "3UP");
        FeatureOptionMap.put(new JsonFeatureValue("nUp", 3), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LMULTIPAGEPRINT", "4UP");
        FeatureOptionMap.put(new JsonFeatureValue("nUp", 4), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LMULTIPAGEPRINT", "6UP");
        FeatureOptionMap.put(new JsonFeatureValue("nUp", 6), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LMULTIPAGEPRINT", "9UP");
        FeatureOptionMap.put(new JsonFeatureValue("nUp", 9), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LMULTIPAGEPRINT", "12UP");
        FeatureOptionMap.put(new JsonFeatureValue("nUp", 12), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LMULTIPAGEPRINT", "16UP");
        FeatureOptionMap.put(new JsonFeatureValue("nUp", 16), listPjl);
        
        //Collation
        listPjl = new LinkedHashMap<String, String>();
        // Collation has its own on/off entries here, separate from the boolCollated flag that
        // getPJLNameValue uses to choose between QTY and COPIES.
        listPjl.put("LCOLLATION", "OFF");
        FeatureOptionMap.put(new JsonFeatureValue("collation", Collation.OFF), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LCOLLATION", "ON");
        FeatureOptionMap.put(new JsonFeatureValue("collation", Collation.ON), listPjl);
        
        //Fold
        listPjl = new LinkedHashMap<String, String>();
        // Each fold option writes a single LFOLD value, with OFF as the explicit no-fold choice.
        listPjl.put("LFOLD", "OFF");
        FeatureOptionMap.put(new JsonFeatureValue("fold", Fold.OFF), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LFOLD", "BIFOLD");
        FeatureOptionMap.put(new JsonFeatureValue("fold", Fold.BIFOLD), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LFOLD", "TRIFOLD");
        FeatureOptionMap.put(new JsonFeatureValue("fold", Fold.TRIFOLD), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LFOLD", "BOOKLET");
        FeatureOptionMap.put(new JsonFeatureValue("fold", Fold.BOOKLET), listPjl);
        
      //OutBin 
        listPjl = new LinkedHashMap<String, String>();
        // STANDARDBIN and UPPER both write OUTBIN=UPPER, and LOWER and OPTIONALOUTBIN1 both write
        // OPTIONALOUTBIN1. An OUTBIN value therefore does not map back to a single OutputBin
        // option.
        listPjl.put("OUTBIN", "UPPER");    
        FeatureOptionMap.put(new JsonFeatureValue("outputBin", OutputBin.STANDARDBIN), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("OUTBIN", "UPPER");    
        FeatureOptionMap.put(new JsonFeatureValue("outputBin", OutputBin.UPPER), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("OUTBIN", "OPTIONALOUTBIN1");    
        FeatureOptionMap.put(new JsonFeatureValue("outputBin", OutputBin.LOWER), listPjl);        
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("OUTBIN", "OPTIONALOUTBIN1");    
        FeatureOptionMap.put(new JsonFeatureValue("outputBin", OutputBin.OPTIONALOUTBIN1), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("OUTBIN", "OPTIONALOUTBIN2");    
        FeatureOptionMap.put(new JsonFeatureValue("outputBin", OutputBin.OPTIONALOUTBIN2), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("OUTBIN", "OPTIONALOUTBIN3");    
        FeatureOptionMap.put(new JsonFeatureValue("outputBin", OutputBin.OPTIONALOUTBIN3), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("OUTBIN", "OPTIONALOUTBIN4");    
        FeatureOptionMap.put(new JsonFeatureValue("outputBin", OutputBin.OPTIONALOUTBIN4), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("OUTBIN", "OPTIONALOUTBIN5");    
        FeatureOptionMap.put(new JsonFeatureValue("outputBin", OutputBin.OPTIONALOUTBIN5), listPjl);

        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("OUTBIN", "OPTIONALOUTBIN6");    
        FeatureOptionMap.put(new JsonFeatureValue("outputBin", OutputBin.OPTIONALOUTBIN6), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("OUTBIN", "OPTIONALOUTBIN7");    
        FeatureOptionMap.put(new JsonFeatureValue("outputBin", OutputBin.OPTIONALOUTBIN7), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("OUTBIN", "OPTIONALOUTBIN8");    
        FeatureOptionMap.put(new JsonFeatureValue("outputBin", OutputBin.OPTIONALOUTBIN8), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("OUTBIN", "OPTIONALOUTBIN9");    
        FeatureOptionMap.put(new JsonFeatureValue("outputBin", OutputBin.OPTIONALOUTBIN9), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("OUTBIN", "OPTIONALOUTBIN10");    
        FeatureOptionMap.put(new JsonFeatureValue("outputBin", OutputBin.OPTIONALOUTBIN10), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("OUTBIN", "OPTIONALOUTBIN11");    
        FeatureOptionMap.put(new JsonFeatureValue("outputBin", OutputBin.OPTIONALOUTBIN11), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("OUTBIN", "OPTIONALOUTBIN12");    
        FeatureOptionMap.put(new JsonFeatureValue("outputBin", OutputBin.OPTIONALOUTBIN12), listPjl); 
        //Media type
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "PLAIN");
        // Media types are keyed by MediaType constants and written as short PJL words. For
        // example, NPAPAPER_TYP_CARD_STOCK becomes CARDSTOCK.
        FeatureOptionMap.put(new JsonFeatureValue("mediaType",MediaType.NPAPAPER_TYP_PLAIN_PAPER), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "TRANSPARENCY");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_TRANSPARENCY), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "LABELS");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_LABELS), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "CARDSTOCK");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_CARD_STOCK), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "LETTERHEAD");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_LETTERHEAD), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "BOND");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_BOND), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "PREPRINTED");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_PREPRINTED), listPjl);
        
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "COLORED");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_COLORED_PAPER), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "ENVELOPE");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_ENVELOPE), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "GLOSSY");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_GLOSSY), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "VINYLLABELS");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_VINYLLABEL), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "HEAVY");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_HEAVY), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "LIGHT");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_LIGHT), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "ROUGH");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_ROUGH), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "RECYCLED");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_RECYCLED), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "ROUGHENVELOPE");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_ROUGH_ENVELOPE), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "HEAVYGLOSSY");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_HEAVY_GLOSSY), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "PHOTO");
        // Unlike its neighbours, this entry's option is the literal string "Photo" rather than a
        // MediaType constant. A request matches it only if its value compares equal to that string
        // under JsonFeatureValue's equality.
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", "Photo"), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "CUSTOMTYPE1");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_CUSTOM_1), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "CUSTOMTYPE2");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_CUSTOM_2), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "CUSTOMTYPE3");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_CUSTOM_3), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "CUSTOMTYPE4");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_CUSTOM_4), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "CUSTOMTYPE5");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_CUSTOM_5), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("MEDIATYPE", "CUSTOMTYPE6");
        FeatureOptionMap.put(new JsonFeatureValue("mediaType", MediaType.NPAPAPER_TYP_CUSTOM_6), listPjl);

        //Staple
        listPjl = new LinkedHashMap<String, String>();
        // The plain ON and OFF options write a single token. The position options below write a
        // comma-separated list under the same LSTAPLE name.
        listPjl.put("LSTAPLE", "ON");
        FeatureOptionMap.put(new JsonFeatureValue("staple", Staple.ON), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LSTAPLE", "OFF");
        FeatureOptionMap.put(new JsonFeatureValue("staple", Staple.OFF), listPjl);        
        
        listPjl = new LinkedHashMap<String, String>();
        String staplePJLValues = "ON,FRONT,LEFT";
		// The whole list, here three tokens, is stored as one string and is never split in this
		// class. FRONT and LEFT share this exact list, as do BACK and BOTTOM, and DUAL and
		// LEFTDUAL.
		listPjl.put("LSTAPLE", staplePJLValues);
		FeatureOptionMap.put(new JsonFeatureValue("staple", Staple.FRONT),
				listPjl);

		listPjl = new LinkedHashMap<String, String>();
		staplePJLValues = "ON,BACK,BOTTOM";
		listPjl.put("LSTAPLE", staplePJLValues);
		FeatureOptionMap.put(new JsonFeatureValue("staple", Staple.BACK),
				listPjl);

		listPjl = new LinkedHashMap<String, String>();
		staplePJLValues = "ON,DUAL,LEFTDUAL";
		listPjl.put("LSTAPLE", staplePJLValues);
		FeatureOptionMap.put(new JsonFeatureValue("staple", Staple.DUAL),
				listPjl);

		listPjl = new LinkedHashMap<String, String>();
		staplePJLValues = "ON,DOUBLEDUAL";
		listPjl.put("LSTAPLE", staplePJLValues);
		FeatureOptionMap.put(new JsonFeatureValue("staple", Staple.DOUBLEDUAL),
				listPjl);

		listPjl = new LinkedHashMap<String, String>();
		staplePJLValues = "ON,FRONT,LEFT";
		listPjl.put("LSTAPLE", staplePJLValues);
		FeatureOptionMap.put(new JsonFeatureValue("staple", Staple.LEFT),
				listPjl);

		listPjl = new LinkedHashMap<String, String>();
		staplePJLValues = "ON,RIGHT";
		listPjl.put("LSTAPLE", staplePJLValues);
		FeatureOptionMap.put(new JsonFeatureValue("staple", Staple.RIGHT),
				listPjl);

		listPjl = new LinkedHashMap<String, String>();
		staplePJLValues = "ON,TOP";
		listPjl.put("LSTAPLE", staplePJLValues);
		FeatureOptionMap.put(new JsonFeatureValue("staple", Staple.TOP),
				listPjl);

		listPjl = new LinkedHashMap<String, String>();
		staplePJLValues = "ON,BACK,BOTTOM";
		listPjl.put("LSTAPLE", staplePJLValues);
		FeatureOptionMap.put(new JsonFeatureValue("staple", Staple.BOTTOM),
				listPjl);

		listPjl = new LinkedHashMap<String, String>();
		staplePJLValues = "ON,DUAL,LEFTDUAL";
		listPjl.put("LSTAPLE", staplePJLValues);
		FeatureOptionMap.put(new JsonFeatureValue("staple", Staple.LEFTDUAL),
				listPjl);

		listPjl = new LinkedHashMap<String, String>();
		staplePJLValues = "ON,RIGHTDUAL";
		listPjl.put("LSTAPLE", staplePJLValues);
		FeatureOptionMap.put(new JsonFeatureValue("staple", Staple.RIGHTDUAL),
				listPjl);

		listPjl = new LinkedHashMap<String, String>();
		staplePJLValues = "ON,TOPDUAL";
		listPjl.put("LSTAPLE", staplePJLValues);
		FeatureOptionMap.put(new JsonFeatureValue("staple", Staple.TOPDUAL),
				listPjl);

		listPjl = new LinkedHashMap<String, String>();
		staplePJLValues = "ON,BOTTOMDUAL";
		listPjl.put("LSTAPLE", staplePJLValues);
		FeatureOptionMap.put(new JsonFeatureValue("staple", Staple.BOTTOMDUAL),
				listPjl);
        
      //Resolution 
        listPjl = new LinkedHashMap<String, String>();
		// Resolutions are keyed by Integer options 300, 600, 1200 and 2400 and written as decimal
		// strings. A value outside these four has no entry and yields an empty map.
		listPjl.put("RESOLUTION", "300");
		FeatureOptionMap.put(new JsonFeatureValue("resolution", 300),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("RESOLUTION", "600");
		FeatureOptionMap.put(new JsonFeatureValue("resolution", 600),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("RESOLUTION", "1200");
		FeatureOptionMap.put(new JsonFeatureValue("resolution", 1200),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("RESOLUTION", "2400");
		FeatureOptionMap.put(new JsonFeatureValue("resolution", 2400),
				listPjl);
		
		// Paper sizes follow without a group marker. Each MediaSize constant maps to one PAPER
		// value, and NPAPAPER_UNIVERSAL is written as CUSTOM.
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "LETTER");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_LETTER),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "LEGAL");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_LEGAL),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "EXECUTIVE");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_EXEC),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "STATEMENT");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_STATEMENT),
				listPjl);
		
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "FOLIO");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_FOLIO),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "OFICIO");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_MEXICAN_OFICIO),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "11X17");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_11X17),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "12X18");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_12X18),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "SRA3");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_SRA3),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "A3");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_ISO_A3),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "A4");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_ISO_A4),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "JISB4");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_JIS_B4),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "JISB5");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_JIS_B5),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "A5");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_ISO_A5),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "A6");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_ISO_A6),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "HAGAKI");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_HAGAKI),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "CUSTOM");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_UNIVERSAL),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "MONARCH");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_ENV_734),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "COM9");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_ENV_9),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "COM10");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_ENV_10),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "DL");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_ISO_ENV_DL),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "C5");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_ISO_ENV_C5),
				listPjl);
		
		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("PAPER", "B5");
		FeatureOptionMap.put(new JsonFeatureValue("mediaSize", MediaSize.NPAPAPER_ISO_ENV_B5),
				listPjl);
		
        //nUpOrientation
        listPjl = new LinkedHashMap<String, String>();
        // AUTO writes only LMULTIPAGEVIEW, while the edge options also write
        // LMULTIPAGEBORDER=SOLID. An AUTO lookup therefore returns one setting, though the feature
        // lists both names.
        listPjl.put("LMULTIPAGEVIEW","AUTO");
        FeatureOptionMap.put(new JsonFeatureValue("nUpOrientation",NupOrientation.AUTO), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
		listPjl.put("LMULTIPAGEVIEW","LONGEDGE");
		listPjl.put("LMULTIPAGEBORDER","SOLID");
		FeatureOptionMap.put(new JsonFeatureValue("nUpOrientation",NupOrientation.LONG_EDGE), listPjl);

		listPjl = new LinkedHashMap<String, String>();
		listPjl.put("LMULTIPAGEVIEW","SHORTEDGE");
		listPjl.put("LMULTIPAGEBORDER","SOLID");
		FeatureOptionMap.put(new JsonFeatureValue("nUpOrientation",NupOrientation.SHORT_EDGE), listPjl);
        
        //Darkness
        listPjl = new LinkedHashMap<String, String>();
        // Darkness uses Integer options 1 to 5, written as the same digit under DENSITY. Values
        // such as 0 or 6 have no entry.
        listPjl.put("DENSITY", "1");    
        FeatureOptionMap.put(new JsonFeatureValue("darkness",1), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("DENSITY", "2");    
        FeatureOptionMap.put(new JsonFeatureValue("darkness",2), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("DENSITY", "3");    
        FeatureOptionMap.put(new JsonFeatureValue("darkness",3), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("DENSITY", "4");    
        FeatureOptionMap.put(new JsonFeatureValue("darkness",4), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("DENSITY", "5");    
        FeatureOptionMap.put(new JsonFeatureValue("darkness",5), listPjl);
        
        //Econo mode
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("ECONOMODE", "OFF");    
        // Econo mode options are the lowercase strings "off" and "on", written as uppercase OFF
        // and ON.
        FeatureOptionMap.put(new JsonFeatureValue("econoMode","off"), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("ECONOMODE", "ON");    
        FeatureOptionMap.put(new JsonFeatureValue("econoMode","on"), listPjl);
        
        //paperSource
        listPjl = new LinkedHashMap<String, String>();
        // Each PaperSource constant maps to one LPAPERSOURCE value; tray constants and manual
        // feeds share the same PJL name.
        listPjl.put("LPAPERSOURCE", "TRAY1");    
        FeatureOptionMap.put(new JsonFeatureValue("paperSource",PaperSource.TRAY1), listPjl); 
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LPAPERSOURCE", "TRAY2");    
        FeatureOptionMap.put(new JsonFeatureValue("paperSource", PaperSource.TRAY2), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LPAPERSOURCE", "TRAY3");    
        FeatureOptionMap.put(new JsonFeatureValue("paperSource", PaperSource.TRAY3), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LPAPERSOURCE", "TRAY4");    
        FeatureOptionMap.put(new JsonFeatureValue("paperSource", PaperSource.TRAY4), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LPAPERSOURCE", "TRAY5");    
        FeatureOptionMap.put(new JsonFeatureValue("paperSource", PaperSource.TRAY5), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LPAPERSOURCE", "MPFEEDER");    
        FeatureOptionMap.put(new JsonFeatureValue("paperSource", PaperSource.MPFEEDER), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LPAPERSOURCE", "MANUALPAPER");    
        FeatureOptionMap.put(new JsonFeatureValue("paperSource", PaperSource.MANUALPAPER), listPjl);
        
        listPjl = new LinkedHashMap<String, String>();
        listPjl.put("LPAPERSOURCE", "MANUALENVELOPE");    
        FeatureOptionMap.put(new JsonFeatureValue("paperSource",PaperSource.MANUALENVELOPE), listPjl);
        

	}

	/**
	 * Returns the PJL settings for one feature option. Copies and the three job-accounting names
	 * are answered by dedicated builders that use the request's value. Every other key is found by
	 * a linear scan that stops at the first table key equal to it, using JsonFeatureValue.equals
	 * rather than a hashed get. boolCollated only affects copies. key and its feature name must be
	 * non-null, or the first equals call throws.
	 */
	public static Map<String, Object> getPJLNameValue(JsonFeatureValue key, boolean boolCollated) {
		// This routing comes before the table scan, so the placeholder table entries for copies,
		// hostName, jobName and userName are never returned from here.
		if (key.getFeatureName().equals("copies")) // Copies
			return getCopiesPJLNameValue(key, boolCollated);
		
		// Job Accounting
		else if (key.getFeatureName().equals("hostName")
				|| key.getFeatureName().equals("jobName")
				|| key.getFeatureName().equals("userName"))
			return getJobAccountingPJLNameValue(key);

		// Stays as the result when no key matches, e.g. nUp 5, so callers get an empty map rather
		// than null.
		Map<String, Object> values = new LinkedHashMap<String, Object>();

		// Get the set of entries
		Set set = FeatureOptionMap.entrySet();

		// Get an iterator
		Iterator iterator = set.iterator();
		// Table order decides which entry wins if more than one key were equal to the request; the
		// first one found is used.
		while (iterator.hasNext()) {
			Map.Entry mentry = (Map.Entry) iterator.next();
			JsonFeatureValue jsonFeatureValue = (JsonFeatureValue) mentry.getKey();
			if (jsonFeatureValue.equals(key)) {
				// The cast only relabels the stored Map<String,String> as Map<String,Object>;
				// generics are erased, so no copy is made and no check runs. Changes to the
				// returned map would change the table for every later lookup.
				values = (Map<String, Object>) mentry.getValue();
				break;
			}
		}

		return values;
	}

	/**
	 * Collects the PJL names of every table entry whose key equalsFeatureName accepts for key, in
	 * table order, then drops repeats. If entries are matched by feature name, duplex gives
	 * DUPLEX, DUPLEX, BINDING, DUPLEX, BINDING, which becomes [DUPLEX, BINDING], and hostName
	 * gives [LHOSTID, HOSTID]. A key that matches nothing gives an empty list. Unlike
	 * getPJLNameValue, every feature goes through the table here, so the placeholder entries
	 * decide the names listed for copies and job accounting.
	 */
	public static List<String> getAllPJLNameforFeature(JsonFeatureValue key) {
		List<String> pjlList = new ArrayList<String>();

		Set set = FeatureOptionMap.entrySet();
		// Get an iterator
		Iterator iterator = set.iterator();
		while (iterator.hasNext()) {
			Map.Entry mentry = (Map.Entry) iterator.next();
			JsonFeatureValue jsonFeatureValue = (JsonFeatureValue) mentry.getKey();
			if (jsonFeatureValue.equalsFeatureName(key)) {
				Map<String, Object> values = (Map<String, Object>) mentry.getValue();
				// Whole name sets are added, so an option that writes two settings contributes
				// both names even if the caller picks only one option.
				pjlList.addAll(values.keySet());
			}
		}

		// distinct on an ordered list keeps the first occurrence of each name, so the result
		// follows the order in which the static block first added each name.
		return pjlList.stream().distinct().collect(Collectors.toList());

	}

	/**
	 * Builds one PJL fragment from the raw request map, reading the values under the keys userId
	 * and hostName. Example: {userId=u7, hostName=ws1, copies=2} gives USERID="u7" HOSTID="ws1".
	 * Other keys are ignored. A null key anywhere in the map, or a null value under either of the
	 * two names, throws NullPointerException.
	 */
	public static String getPJLNameValueforUserId(Map<Object, Object> reqFeatureMaps) {
		Set<Map.Entry<Object, Object>> reqSet = reqFeatureMaps.entrySet();

		// Get an iterator
		Iterator<Map.Entry<Object, Object>> reqIterator = reqSet.iterator();

		// Empty defaults keep the fragment well formed when a key is absent; a request without
		// hostName yields HOSTID="".
		String strUserID = "";
		String strHostID = "";
		while (reqIterator.hasNext()) {
			Map.Entry reqEntry = reqIterator.next();
			// The value is turned into text with toString, so a non-string request value is
			// written in its string form after cleaning.
			if (reqEntry.getKey().equals("hostName")) {
				strHostID = reqEntry.getValue().toString();
			}

			if (reqEntry.getKey().equals("userId")) {
				strUserID = reqEntry.getValue().toString();
			}
		}

		// USERID always comes first, followed by one space and HOSTID, each with its cleaned value
		// inside double quotes.
		return "USERID=" + "\"" + toPjlString(strUserID) + "\"" + " HOSTID=" + "\""
				+ toPjlString(strHostID) + "\"";
	}

	/**
	 * Removes the characters that would break a double-quoted value: the double quote, which would
	 * end the value early; DEL (0x7F); and every control character below 0x20 except tab, such as
	 * CR and LF, which would split the line. All other characters, including non-ASCII ones, are
	 * kept unchanged. Example: a"b, LF, c becomes abc. A null value throws at value.length().
	 */
	private static String toPjlString(String value) {
		// The initial capacity is the input length because characters are only ever dropped, never
		// added.
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			if (c == '"' || c == 0x7F || (c < 0x20 && c != '\t')) {
				continue;
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Builds the copies setting from the request's own value instead of the table's placeholders.
	 * When the value's string form equals PatternKeyEnum.OPTION_PRINTER under String.equals, the
	 * map stays empty and no count is written. Otherwise collated jobs write QTY and uncollated
	 * jobs write COPIES, never both. Example: value 3 with boolCollated true gives {QTY=3}, and
	 * with false gives {COPIES=3}. A null feature value throws at toString.
	 */
	private static Map<String, Object> getCopiesPJLNameValue(JsonFeatureValue key, boolean boolCollated) {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		if (!key.getFeatureValue().toString()
				.equals(PatternKeyEnum.OPTION_PRINTER)) {
			
			if (boolCollated)
			{
				// The count is written as its string form, without quotes and without passing
				// through toPjlString.
				values.put("QTY", key.getFeatureValue().toString());
			}
			else
			{
				values.put("COPIES", key.getFeatureValue().toString());
			}
			
		}
		return values;
	}

	// Job Accounting
	private static Map<String, Object> getJobAccountingPJLNameValue(
			JsonFeatureValue key) {
		// Writes the request's value under the PJL name for its feature: hostName goes to LHOSTID,
		// jobName to JOBNAME and userName to USERNAME. Example: jobName with value Q3 "draft"
		// gives {JOBNAME="Q3 draft"}. Any other name leaves the map empty, though getPJLNameValue
		// only calls this method for those three names.
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		// The value is cleaned before the quotes are added, so any embedded quote has already been
		// removed and cannot close the value early. A null feature value throws at toString.
		String strPJLValue = "\"" + toPjlString(key.getFeatureValue().toString()) + "\"";

		switch (key.getFeatureName()) {
		case "hostName":
			// Only LHOSTID is written for a host name here; the HOSTID form is produced separately
			// by getPJLNameValueforUserId.
			values.put("LHOSTID", strPJLValue);
			break;
		case "jobName":
			values.put("JOBNAME", strPJLValue);
			break;
		case "userName":
			values.put("USERNAME", strPJLValue);
			break;
		}
		return values;
	}
	
}
