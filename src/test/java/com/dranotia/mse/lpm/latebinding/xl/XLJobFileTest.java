/*
 * Exercises late binding of PCL XL jobs. Each test builds a little-endian PCL XL byte stream as a
 * string and writes it to a temp directory. It passes LateBinding.process a JSON request that
 * marks every option as complex, then checks the result JSON and the output file. Expected output
 * is built with the same stream helper, so the pages compare byte for byte.
 */
package com.dranotia.mse.lpm.latebinding.xl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranotia.mse.lpm.latebinding.LateBinding;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XLJobFileTest {

	/**
	 * The PJL universal exit language sequence, which opens and closes each PJL part of a job.
	 */
	static final String UEL = "\u001b%-12345X";
	/** BeginPage attributes: Orientation and MediaSize; MediaSource, MediaType "Plain" and DuplexPageMode. */
	static final String KEPT = "C0 00 F8 28 C0 02 F8 25", REMOVED = " C0 01 F8 26 C8 C0 05 50 6C 61 69 6E F8 27 C0 01 F8 35";
	/** Page content: SetCursor; a Rectangle whose BoundingBox is a sint32_box (10, 10, 66, 90). */
	static final String CURSOR = "D1 64 00 64 00 F8 4C 6B", RECTANGLE = "E4 0A 00 00 00 0A 00 00 00 42 00 00 00 5A 00 00 00 F8 42 A0";

	@TempDir
	Path dir;

	/** The bytes written as hex, one char each. */
	static String hex(String bytes) {
		StringBuilder s = new StringBuilder();
		// Each space-separated hex pair becomes one char. ISO-8859-1 later writes that char back
		// as the same single byte, so "F8" yields byte 0xF8.
		for (String b : bytes.split(" ")) {
			s.append((char) Integer.parseInt(b, 16));
		}
		return s.toString();
	}

	/** A little-endian PCL XL session whose pages (BeginPage attributes, then content) each end with these PageCopies. */
	static String stream(String copies, String... pages) {
		StringBuilder s = new StringBuilder(") HP-PCL XL;2;0\n" + hex("D1 58 02 58 02 F8 89 C0 00 F8 86 41 C0 00 F8 88 C0 01 F8 82 48"));
		// Pages come in pairs of attributes and content, so the index steps by two. An odd count
		// would throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < pages.length; i += 2) {
			// The copies value is spliced in as one byte, so passing "03" versus "01" is the only
			// difference between input and expected pages.
			s.append(hex(pages[i] + " 43 " + pages[i + 1] + " C1 " + copies + " 00 F8 31 44"));
		}
		return s + hex("49 42");
	}

	/** Writes the job, requests each name:value option as complex and returns the output JSON. */
	JsonNode run(String job, String... options) throws Exception {
		Files.write(dir.resolve("job"), job.getBytes(StandardCharsets.ISO_8859_1));
		StringBuilder parsed = new StringBuilder(), requested = new StringBuilder();
		for (String o : options) {
			// The value after the colon is raw JSON, so string values must carry their own quotes,
			// as in "duplex:\"longedge\"".
			String[] nv = o.split(":");
			parsed.append(",{\"name\":\"").append(nv[0]).append("\",\"modification\":\"complex\"}");
			requested.append(",{\"name\":\"").append(nv[0]).append("\",\"value\":").append(nv[1]).append('}');
		}
		// substring(1) drops the leading comma, so at least one option is required; an empty
		// builder would throw.
		return new ObjectMapper().readTree(LateBinding.process("{\"inputFilePath\":\"" + dir.resolve("job") + "\",\"outputFilePath\":\""
				+ dir.resolve("out") + "\",\"parsedData\":{\"mimeType\":\"application/pclxl\",\"options\":[" + parsed.substring(1)
				+ "]},\"requestedOptions\":[" + requested.substring(1) + "]}"));
	}

	String out() throws Exception {
		return new String(Files.readAllBytes(dir.resolve("out")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void complexOptionsLeaveThePagesForThePjlHeader() throws Exception {
		// Created before processing and deleted afterwards. delete returns true only if the file
		// still exists, so processing must leave other temp page files alone.
		File otherJobsPage = File.createTempFile("tempPage", ".temp");
		JsonNode json = run(UEL + "@PJL JOB\n@PJL ENTER LANGUAGE=PCLXL\n" + stream("03", KEPT + REMOVED, CURSOR) + UEL, "copies:2",
				"duplex:\"longedge\"", "mediaType:\"plain\"", "paperSource:\"tray2\"");

		assertTrue(otherJobsPage.delete(), "another job's temp page file was deleted");
		assertEquals("success", json.get("result").asText());
		json.get("options").forEach(o -> assertEquals("success", o.get("result").asText()));
		String out = out();
		for (String pjl : new String[] { "QTY=2", "DUPLEX=ON", "BINDING=LONGEDGE", "MEDIATYPE=PLAIN", "LPAPERSOURCE=TRAY2" }) {
			assertTrue(out.contains("\n@PJL SET " + pjl + "\n"), pjl);
		}
		assertTrue(out.startsWith(UEL + "@PJL JOB\n"));
		// The removed attributes are gone and copies drop to 01, since those settings now live in
		// the PJL header.
		assertTrue(out.endsWith("\n@PJL ENTER LANGUAGE=PCLXL\n" + stream("01", KEPT, CURSOR) + UEL), out);
	}

	@Test
	void headerlessTwoPageJobWithASint32BoxGetsHeaderAndFooter() throws Exception {
		assertEquals("success", run(stream("03", KEPT + REMOVED, CURSOR, KEPT, RECTANGLE), "copies:2").get("result").asText());
		// A job without PJL gets a full header and footer. Its page attributes and the sint32
		// rectangle pass through unchanged, and only copies drop to 01.
		assertEquals(UEL + "@PJL JOB\n@PJL SET STRINGCODESET=UTF8\n@PJL SET QTY=2\n@PJL ENTER LANGUAGE=PCLXL\n"
				+ stream("01", KEPT + REMOVED, CURSOR, KEPT, RECTANGLE) + "\n" + UEL + "@PJL EOJ\n@PJL LPORTROTATE\n" + UEL, out());
	}
}
