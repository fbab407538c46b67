package com.dranotia.mse.lpm.psparser.ps;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dranotia.mse.lpm.psparser.jobparser.DuplexInfo;
import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSBooleanObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSStringObject;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class PSScannerTest {

	/** A driver's feature block, without the line end that follows it. */
	public static String block(String feature, String code) {
		return "[{\n%%BeginFeature: *" + feature + "\n" + code + "\n%%EndFeature\n} stopped cleartomark";
	}

	public static final String SETUP = "%!PS-Adobe-3.0\n%%Creator: Dranotia Linux PPD driver\n%%LanguageLevel: 2\n"
			+ "%%Pages: 3\n%%EndComments\n%%BeginProlog\n/p {fill} bind def\n%%EndProlog\n%%BeginSetup\n";

	/** Copies 3, duplex long edge, collated, A4 from tray 2; a red, a gray and an empty page. */
	public static final String JOB = SETUP + block("NumCopies 3", "<</NumCopies 3>> setpagedevice") + "\n"
			+ block("Duplex DuplexNoTumble", "<</Duplex true /Tumble false>> setpagedevice") + "\n"
			+ block("Collate True", "<</Collate true>> setpagedevice") + "\n"
			+ block("PageSize A4", "<</PageSize [595 842]>> setpagedevice") + "\n"
			+ block("InputSlot Tray2", "<</InputAttributes <</Priority [1]>> >> setpagedevice") + "\n"
			+ "/#copies 3 def\n%%EndSetup\n%%Page: 1 1\n1 0 0 setrgbcolor 0 0 99 99 rectfill\nshowpage\n%%PageTrailer\n"
			+ "%%Page: 2 2\n0.5 setgray newpath 0 0 moveto 9 0 lineto 9 9 lineto closepath p\nshowpage\n%%PageTrailer\n"
			+ "%%Page: 3 3\nshowpage\n%%PageTrailer\n%%Trailer\n%%EOF\n";

	@TempDir
	Path dir;

	ParserData parserData;
	long rc;

	MappedByteBuffer map(String job) throws Exception {
		Path file = Files.write(Files.createTempFile(dir, "job", ".ps"), job.getBytes(StandardCharsets.ISO_8859_1));
		try (FileChannel channel = FileChannel.open(file)) {
			MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
			parserData = new ParserData();
			parserData.setResult("failure");
			parserData.setErrorMessage("");
			parserData.getPageInfo().reset();
			parserData.getMediaSizeInfo().reset();
			parserData.getMediaTypeInfo().reset();
			DuplexInfo.reset();
			parserData.set("fileName", "", false);
			parserData.set("QuickParse", false, false);
			parserData.set("jobSize", buffer.limit(), true);
			parserData.set("mimeType", "application/postscript", true);
			return buffer;
		}
	}

	/** parseJob and setPageInfo as a caller runs them; returns the metadata of the JSON. */
	JsonNode parse(String job) throws Exception {
		rc = new PSScanner().parseJob(map(job), 0, parserData, new PSJobMetaData());
		parserData.getPageInfo().setPageInfo(parserData);
		return new ObjectMapper().readTree(parserData.toString()).get("metadata");
	}

	/** The bytes the writer removes for the first feature entry of that name. */
	String cut(String job, String feature) {
		for (String entry : parserData.getFeaturesDetails()) {
			String[] p = entry.split(",");
			if (entry.startsWith(feature + ":")) {
				return job.substring(Integer.parseInt(p[1]) + 1, Integer.parseInt(p[2]));
			}
		}
		return null;
	}

	/** Runs the program as one extent and returns the operand stack, bottom first. */
	String stack(String program) throws Exception {
		MappedByteBuffer buffer = map(program);
		Interpreter interpreter = new Interpreter("Linux");
		interpreter.interpretPostScript(buffer, parserData, 0, "0,0," + buffer.limit());
		OperandStack stack = interpreter.getExecutionEnvironment().getOperandStack();
		String text = "";
		while (!stack.isEmpty()) {
			PSObjects o = stack.pop();
			text = (o instanceof PSStringObject ? ((PSStringObject) o).getstring()
					: String.valueOf(((PSBooleanObject) o).getBooleanValue())) + " " + text;
		}
		return text.trim();
	}

	@Test
	void driverJobGivesPageColoursAndOptions() throws Exception {
		JsonNode json = parse(JOB);
		assertEquals(0, rc);
		assertEquals(3, json.get("pageCount").asInt());
		assertEquals("1 2 3", json.get("colorPages").asText() + " " + json.get("monoPages").asText() + " "
				+ json.get("blankPages").asText());
		StringBuilder options = new StringBuilder();
		json.get("options").forEach(o -> options.append(o.get("name").asText()).append('=')
				.append(o.get("value").isArray() ? o.get("value").get(0).get("name") : o.get("value")).append(' '));
		assertEquals("copies=3 duplex=\"longedge\" collation=\"on\" mediaSize=\"a4\" paperSource=\"tray2\" ",
				options.toString());
	}

	@Test
	void copiesOfADriverCommentAreKept() throws Exception {
		JsonNode json = parse(SETUP + "%%BeginFeature: Copies 2\n%%EndFeature\n%%EndSetup\n%%Page: 1 1\nshowpage\n%%EOF\n");
		assertEquals("copies=2", json.get("options").get(0).get("name").asText() + "=" + json.get("options").get(0).get("value"));
	}

	@Test
	void jobWithoutTheHeaderFails() throws Exception {
		parse("showpage\n");
		assertEquals(1, rc);
	}

	@Test
	void tokenEndsInOneWhiteSpaceByteButNotInADelimiter() throws Exception {
		MappedByteBuffer buffer = map("abc  /d\r\n12(x)3");
		Scanner scanner = new Scanner();
		int position = 0;
		StringBuilder positions = new StringBuilder();
		for (int i = 0; i < 5; i++) {
			position = scanner.getNextObject(buffer, position, false, new PSObjectsHolder(), buffer.limit()).getPosition();
			positions.append(position).append(' ');
		}
		assertEquals("4 8 11 14 15 ", positions.toString());
	}

	@Test
	void rollAndStoppedWorkTheStackAsPostScriptDoes() throws Exception {
		assertEquals("d b c a", stack("(a) (b) (c) (d) 3 1 roll 4 -1 roll"));
		assertEquals("b true d false", stack("{(b) /undefined load (c)} stopped {(d)} stopped"));
	}

	@Test
	void inlineImageDataIsSkippedAlsoUnderTbcp() throws Exception {
		String data = "1 0 0 setrgbcolor 0 0 9 9 rectfill (";
		String page = "%%Page: 1 1\n$W 1 8 [1 0 0 1 0 0] currentfile image\n$D\nshowpage\n%%PageTrailer\n%%EOF\n";
		for (String job : new String[] { SETUP + page.replace("$W", "36").replace("$D", data),
				"\u0001M" + SETUP + page.replace("$W", "37").replace("$D", "\u0001A" + data) }) {
			JsonNode json = parse(job);
			assertEquals(0, rc, job);
			assertEquals("1", json.get("monoPages").asText(), job);
		}
	}

	@Test
	void imageDataWithoutItsEndRunsToTheEndOfTheExtent() throws Exception {
		for (String image : new String[] { "Aimg", "Akimg", "beginimage", "beginjpeg" }) {
			assertEquals("", stack(image + " (x)"), image);
		}
	}

	@Test
	void featureBlocksAreCutWholeAlsoWithAnErrorInside() throws Exception {
		String duplex = "featurebegin{\n%%BeginFeature: *Duplex DuplexTumble\n<</Duplex true /Tumble true>> setpagedevice\n"
				+ "%%EndFeature\n}featurecleanup\n";
		String collate = block("Collate True", "<</Collate true>> setpagedevice /undefined load");
		String job = "%!PS-Adobe-3.0\n%%Creator: Dranotia System Driver\n%%BeginProlog\n"
				+ "/featurebegin{countdictstack mark}bind def\n/featurecleanup{stopped{cleartomark}{cleartomark}ifelse"
				+ " countdictstack exch sub dup 0 gt{{end}repeat}{pop}ifelse}bind def\n%%EndProlog\n%%BeginSetup\n"
				+ duplex + collate + "\n%%EndSetup\n%%Page: 1 1\nshowpage\n%%PageTrailer\n%%EOF\n";
		parse(job);
		assertEquals(duplex, cut(job, "Duplex"));
		assertEquals(collate, cut(job, "Collate"));
	}
}
