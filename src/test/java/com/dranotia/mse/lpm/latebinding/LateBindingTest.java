/*
 * Drives LateBinding.process end to end: each test writes a job to a temporary folder, sends a
 * request naming it, an output path, parsed and requested options, and checks the returned JSON
 * and the bytes written. Cases span PDF and PCL jobs, headerless jobs, unwritable output, refused
 * requests, collation, staples and partial statement replacement.
 */
package com.dranotia.mse.lpm.latebinding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranotia.mse.lpm.psparser.jobparser.LexError;
import com.dranotia.mse.lpm.psparser.jobparser.LexError.InputFileError;
import com.dranotia.mse.lpm.psparser.jobparser.LexError.InvalidReqError;
import com.dranotia.mse.lpm.psparser.jobparser.LexError.OtherError;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

class LateBindingTest {

	static final String UEL = "\u001b%-12345X";
	/**
	 * Trailer expected after a job that had none: a line break, the UEL, EOJ, LPORTROTATE and a
	 * closing UEL.
	 */
	static final String FOOTER = "\n" + UEL + "@PJL EOJ\n@PJL LPORTROTATE\n" + UEL;

	@TempDir
	Path dir;

	/** Writes the job, runs the start on a request for it and returns the output JSON. */
	JsonNode run(String mime, String parsedOptions, byte[] job, String requested) throws Exception {
		// The job and out paths are the same on each call, so a later run in one test overwrites
		// the output that out() reads.
		Files.write(dir.resolve("job"), job);
		return process("{\"inputFilePath\":\"" + dir.resolve("job") + "\",\"outputFilePath\":\"" + dir.resolve("out")
				+ "\",\"parsedData\":{\"mimeType\":\"" + mime + "\",\"options\":[" + parsedOptions + "]},"
				+ "\"requestedOptions\":[" + requested + "]}");
	}

	JsonNode run(String job, String requested) throws Exception {
		// No mime type and no parsed options; ISO-8859-1 keeps one byte per char, so escape bytes
		// pass through unchanged.
		return run("", "", job.getBytes(StandardCharsets.ISO_8859_1), requested);
	}

	JsonNode process(String request) throws Exception {
		return new ObjectMapper().readTree(LateBinding.process(request));
	}

	String out() throws Exception {
		Path out = dir.resolve("out");
		// Gives an empty string when nothing was written, which the failure tests use to prove no
		// output file was made.
		return Files.exists(out) ? new String(Files.readAllBytes(out), StandardCharsets.ISO_8859_1) : "";
	}

	static byte[] pdf(String password) throws Exception {
		try (PDDocument doc = new PDDocument(); ByteArrayOutputStream bytes = new ByteArrayOutputStream()) {
			doc.addPage(new PDPage());
			if (password != null) {
				// Owner and user passwords are set, so the saved PDF is encrypted and needs the
				// user password to open.
				doc.protect(new StandardProtectionPolicy("owner", password, new AccessPermission()));
			}
			doc.save(bytes);
			return bytes.toByteArray();
		}
	}

	@Test
	void pdfWithHeaderGetsSimpleOptionsAsPjlAndKeepsItsBody() throws Exception {
		String body = new String(pdf(null), StandardCharsets.ISO_8859_1);
		JsonNode json = run("application/pdf", "", (UEL + "@PJL JOB\r\n@PJL SET QTY=1\r\n@PJL ENTER LANGUAGE=PDF\r\n" + body)
				.getBytes(StandardCharsets.ISO_8859_1), "{\"name\":\"copies\",\"value\":3},{\"name\":\"duplex\",\"value\":"
						+ "\"longedge\"},{\"name\":\"staple\",\"value\":\"front\"},{\"name\":\"userName\",\"value\":\"bob\"}");

		assertEquals("success", json.get("result").asText());
		json.get("options").forEach(o -> assertEquals("success", o.get("result").asText()));
		String out = out();
		// copies 3 becomes QTY=3, longedge duplex becomes DUPLEX=ON plus BINDING=LONGEDGE, front
		// staple becomes three LSTAPLE lines and userName is quoted.
		for (String pjl : new String[] { "QTY=3", "DUPLEX=ON", "BINDING=LONGEDGE", "LSTAPLE=ON", "LSTAPLE=FRONT",
				"LSTAPLE=LEFT", "USERNAME=\"bob\"" }) {
			assertTrue(out.contains("\n@PJL SET " + pjl + "\n"), pjl);
		}
		// The job's own QTY=1 is replaced, not kept beside the new value.
		assertFalse(out.contains("QTY=1"));
		assertTrue(out.startsWith(UEL + "@PJL JOB\n"));
		assertTrue(out.endsWith("\n@PJL ENTER LANGUAGE=PDF\n" + body));
	}

	@Test
	void headerlessJobOfUnknownTypeGetsHeaderAndFooter() throws Exception {
		assertEquals("success", run("\r\nplain text\r\n", "{\"name\":\"userName\",\"value\":\"u\"}").get("result").asText());
		// A headerless job gets a JOB line, STRINGCODESET=UTF8, the options and LANGUAGE=OTHER;
		// its leading CRLF stays but the trailing one is dropped before FOOTER.
		assertEquals(UEL + "@PJL JOB\n@PJL SET STRINGCODESET=UTF8\n@PJL SET USERNAME=\"u\"\n@PJL ENTER LANGUAGE=OTHER\n"
				+ "\r\nplain text" + FOOTER, out());
	}

	@Test
	void headerlessPclJobWithComplexOptionKeepsBodyOffTheHeaderAndGetsFooter() throws Exception {
		run("application/pcl", "{\"name\":\"copies\",\"value\":1,\"modification\":\"complex\"}",
				"\u001b&l2Xtext\f".getBytes(StandardCharsets.ISO_8859_1), "{\"name\":\"copies\",\"value\":3}");
		// The ESC&l2X copies command named as complex is cut from the body, leaving the text and
		// form feed before the footer.
		assertTrue(out().endsWith("\n@PJL ENTER LANGUAGE=PCL\ntext\f" + FOOTER), out());
	}

	@Test
	void headerAloneEndingInItsLineBreakGetsTheOptions() throws Exception {
		assertEquals("success", run(UEL + "@PJL JOB\n", "{\"name\":\"userName\",\"value\":\"u\"}").get("result").asText());
		// With no ENTER LANGUAGE line and no body, the option lands after the JOB line and no
		// footer is added.
		assertEquals(UEL + "@PJL JOB\n@PJL SET USERNAME=\"u\"\n", out());
	}

	@Test
	void outputThatCannotBeWrittenIsAFailure() throws Exception {
		// Writes to /dev/full fail with no space left, so the test is skipped where that device
		// cannot be written.
		Assumptions.assumeTrue(Files.isWritable(Path.of("/dev/full")), "a full disk: /dev/full");
		String[][] jobs = { { "", "", "x" }, { "application/pcl", "{\"name\":\"copies\",\"modification\":\"complex\"}", "\u001b&l2Xx" } };
		for (String[] job : jobs) {
			Files.writeString(dir.resolve("job"), job[2]);
			JsonNode json = process("{\"inputFilePath\":\"" + dir.resolve("job") + "\",\"outputFilePath\":\"/dev/full\",\"parsedData\":"
					+ "{\"mimeType\":\"" + job[0] + "\",\"options\":[" + job[1] + "]},\"requestedOptions\":[{\"name\":\"copies\",\"value\":3}]}");
			assertEquals("failure", json.get("result").asText(), job[0]);
			assertEquals(LexError.getErrorCode(InputFileError.INVALID_FILE_PATH) + ": Output File not accessible.",
					json.get("errorMessage").asText());
		}
	}

	@Test
	void badRequestsAndProtectedPdfAreRefusedWithoutWritingAJob() throws Exception {
		String job = dir.resolve("job").toString();
		String out = dir.resolve("out").toString();
		Files.writeString(dir.resolve("job"), "x");
		Files.writeString(dir.resolve("empty"), "");
		// Each case holds the request, the expected error and its text; an input file equal to the
		// output file is refused too.
		Object[][] cases = {
				{ "", OtherError.NO_INPUT_JSON_ERROR, "Input JSON string is blank." },
				{ "{", InvalidReqError.INVALID_INPUT_JSON, "Input JSON is not valid." },
				{ "{\"inputFilePath\":\"" + dir.resolve("none") + "\",\"outputFilePath\":\"" + out + "\"}",
						InputFileError.INVALID_FILE_PATH, "Input File path is not valid." },
				{ "{\"inputFilePath\":\"" + dir.resolve("empty") + "\",\"outputFilePath\":\"" + out + "\"}",
						InputFileError.EMPTY_FILE, "Input File is not a valid file or corrupted." },
				{ "{\"inputFilePath\":\"" + job + "\",\"outputFilePath\":\"" + job + "\"}", InputFileError.EMPTY_FILE,
						"Input File and Output File path are same." },
				{ "{\"inputFilePath\":\"" + job + "\",\"outputFilePath\":\"" + out + "\",\"parsedData\":{}}",
						InvalidReqError.INVALID_REQUEST, "No valid latebinding request found." } };
		for (Object[] c : cases) {
			JsonNode json = process((String) c[0]);
			assertEquals("failure", json.get("result").asText(), (String) c[0]);
			assertEquals(LexError.getErrorCode((Enum<?>) c[1]) + ": " + c[2], json.get("errorMessage").asText());
			assertEquals("", out());
		}

		// These pass the file checks but fail on the options: an unknown feature, copies of 0 and
		// a password protected PDF.
		Object[][] runs = { { "", "x".getBytes(), "{\"name\":\"foo\",\"value\":1}", InvalidReqError.UNSUPPORTED_REQUEST,
				"Invalid feature 'foo' requested." },
				{ "", "x".getBytes(), "{\"name\":\"copies\",\"value\":0}", InvalidReqError.INVALID_VALUE,
						"Invalid value of feature 'copies' requested." },
				{ "application/pdf", pdf("secret"), "{\"name\":\"copies\",\"value\":2}", InputFileError.INVALID_FILE_PATH, "Input File not accessible." } };
		for (Object[] r : runs) {
			JsonNode json = run((String) r[0], "", (byte[]) r[1], (String) r[2]);
			assertEquals("failure", json.get("result").asText(), (String) r[2]);
			assertEquals(LexError.getErrorCode((Enum<?>) r[3]) + ": " + r[4], json.get("errorMessage").asText());
			assertEquals("", out());
		}
	}

	@Test
	void copiesGoOutAsQtyWhenCollatedAndAsCopiesWhenNot() throws Exception {
		String job = UEL + "@PJL JOB\n@PJL SET LCOLLATION=OFF\n@PJL ENTER LANGUAGE=OTHER\nx";
		run(job, "{\"name\":\"copies\",\"value\":3}");
		// With LCOLLATION=OFF in the job, copies 3 goes out as COPIES=3 and no QTY.
		assertTrue(out().contains("@PJL SET COPIES=3\n") && !out().contains("QTY"), out());
		run(job, "{\"name\":\"copies\",\"value\":3},{\"name\":\"collation\",\"value\":\"on\"}");
		// Asking for collation on switches the count to QTY=3 and sets LCOLLATION=ON.
		assertTrue(out().contains("@PJL SET QTY=3\n") && out().contains("LCOLLATION=ON") && !out().contains("COPIES"), out());
	}

	@Test
	void stapleReplacesEveryStapleStatement() throws Exception {
		String job = UEL + "@PJL JOB\n@PJL SET LSTAPLE=ON\n@PJL SET LSTAPLE=TOP\n@PJL ENTER LANGUAGE=OTHER\nx";
		// Each row is the requested value, then the LSTAPLE values expected; printer leaves no
		// staple statement at all.
		String[][] cases = { { "dual", "ON", "DUAL", "LEFTDUAL" }, { "off", "OFF" }, { "printer" } };
		for (String[] c : cases) {
			run(job, "{\"name\":\"staple\",\"value\":\"" + c[0] + "\"}");
			StringBuilder staples = new StringBuilder();
			for (int i = 1; i < c.length; i++) {
				staples.append("@PJL SET LSTAPLE=").append(c[i]).append('\n');
			}
			// Both of the job's LSTAPLE lines go and the new ones take their place between JOB and
			// ENTER LANGUAGE.
			assertEquals(UEL + "@PJL JOB\n" + staples + "@PJL ENTER LANGUAGE=OTHER\nx", out(), c[0]);
		}
	}

	/**
	 * The separate thread lets a hang in the parsing fail the test after 10 seconds instead of
	 * blocking the run.
	 */
	@Test
	@Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void requestReplacesOnlyItsOwnStatementsInDictionaryForm() throws Exception {
		JsonNode json = run(UEL + "@PJL JOB\n@PJL SET LPAPERSOURCE=TRAY2\n@PJL LJOBINFO USERID=\"u\" HOSTID=\"h\"\n"
				+ "@PJL SET JOBNAME=\"old\"\n@PJL ENTER LANGUAGE=OTHER\nx", "{\"name\":\"jobName\",\"value\":\"printer\"},"
						+ "{\"name\":\"hostName\",\"value\":\"printer\"},{\"name\":\"mediaSize\",\"value\":\"a4\"},"
						+ "{\"name\":\"econoMode\",\"value\":\"On\"},{\"name\":\"nUp\",\"value\":\"4\"},"
						+ "{\"name\":\"darkness\",\"value\":\"3\"},{\"name\":\"resolution\",\"value\":600}");
		// path gives a missing node whose text is empty, so this passes when no errorMessage is
		// returned.
		assertEquals("", json.path("errorMessage").asText());
		String out = out();
		// LPAPERSOURCE, which is not requested, and the LJOBINFO line stay as they were; a4
		// becomes PAPER=A4, On becomes ON, 4 becomes LMULTIPAGEPRINT=4UP and darkness maps to
		// DENSITY.
		for (String pjl : new String[] { "@PJL SET LPAPERSOURCE=TRAY2", "@PJL LJOBINFO USERID=\"u\" HOSTID=\"h\"",
				"@PJL SET PAPER=A4", "@PJL SET ECONOMODE=ON", "@PJL SET LMULTIPAGEPRINT=4UP", "@PJL SET DENSITY=3",
				"@PJL SET RESOLUTION=600" }) {
			assertTrue(out.contains("\n" + pjl + "\n"), pjl);
		}
		// jobName set to printer removes the job's JOBNAME statement and adds none.
		assertFalse(out.contains("JOBNAME"));
	}
}
