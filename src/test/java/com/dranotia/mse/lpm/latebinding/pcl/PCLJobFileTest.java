package com.dranotia.mse.lpm.latebinding.pcl;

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

class PCLJobFileTest {

	static final String UEL = "\u001b%-12345X";
	static final String HEADER = UEL + "@PJL JOB\r\n@PJL ENTER LANGUAGE=PCL\r\n";
	static final String COPIES = "{\"name\":\"copies\",\"value\":3}";

	@TempDir
	Path dir;

	/**
	 * Writes the job, runs the start on it with copies, duplex, mediaType, paperSource and outputBin listed as complex, checks
	 * that every requested option succeeded and returns the written job.
	 */
	String run(String job, String requested) throws Exception {
		Files.write(dir.resolve("job"), job.getBytes(StandardCharsets.ISO_8859_1));
		String options = "";
		for (String o : new String[] { "copies", "duplex", "mediaType", "paperSource", "outputBin" }) {
			options += ",{\"name\":\"" + o + "\",\"value\":1,\"modification\":\"complex\"}";
		}
		JsonNode json = new ObjectMapper().readTree(LateBinding.process("{\"inputFilePath\":\"" + dir.resolve("job")
				+ "\",\"outputFilePath\":\"" + dir.resolve("out") + "\",\"parsedData\":{\"mimeType\":\"application/pcl\","
				+ "\"options\":[" + options.substring(1) + "]},\"requestedOptions\":[" + requested + "]}"));
		assertEquals("success", json.get("result").asText(), job);
		json.get("options").forEach(o -> assertEquals("success", o.get("result").asText(), o.toString()));
		return new String(Files.readAllBytes(dir.resolve("out")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void complexOptionsLeaveTheBodyForTheHeader() throws Exception {
		String job = HEADER + "\u001bE\u001b&l2X\u001b&l1S\u001b&n6WdPlain\u001b&l4HHello\f\u001bE" + UEL;
		String requested = COPIES + ",{\"name\":\"duplex\",\"value\":\"longedge\"}";
		File otherJobsPage = File.createTempFile("tempPage", ".temp");
		String out = run(job, requested);
		assertTrue(otherJobsPage.delete(), "another job's temp page file was deleted");
		for (String pjl : new String[] { "QTY=3", "DUPLEX=ON", "BINDING=LONGEDGE" }) {
			assertTrue(out.contains("\n@PJL SET " + pjl + "\n"), pjl);
		}
		assertTrue(out.startsWith(UEL + "@PJL JOB\n"), out);
		assertTrue(out.endsWith("\n@PJL ENTER LANGUAGE=PCL\n\u001bE\u001b&n6WdPlain\u001b&l4HHello\f\u001bE" + UEL), out);
		out = run(job, requested + ",{\"name\":\"mediaType\",\"value\":\"plain\"},{\"name\":\"paperSource\",\"value\":\"tray2\"}");
		assertTrue(out.endsWith("\n@PJL ENTER LANGUAGE=PCL\n\u001bEHello\f\u001bE" + UEL), out);
	}

	@Test
	void commandsAreCutOnEveryPageAfterLabelsAndRasterDataAndTheRestIsKept() throws Exception {
		// two pages; output bin; HP-GL/2 label ended by ETX; a GL/2 operator after CO and a semicolon; ESC*v0W; a headerless
		// job; simple options alone; a job that ends inside ESC&b
		String[][] cases = { { HEADER + "\u001b&l2XOne\f\u001b&l2XTwo", COPIES, "One\fTwo" },
				{ HEADER + "\u001b&l2GBin", "{\"name\":\"outputBin\",\"value\":\"lower\"}", "Bin" },
				{ HEADER + "\u001b%0BLBHi\u0003\u001b&l2X", COPIES, "\u001b%0BLBHi\u0003" },
				{ HEADER + "\u001b%0BCO\"x\";IN\u001b&l2X", COPIES, "\u001b%0BCO\"x\";IN" },
				{ HEADER + "\u001b*v0W\u001b&l2X", COPIES, "\u001b*v0W" },
				{ "Hello", COPIES, "Hello\n" + UEL + "@PJL EOJ\n@PJL LPORTROTATE\n" + UEL },
				{ HEADER + "\u001b&l2XHi", "{\"name\":\"userName\",\"value\":\"u\"}", "\u001b&l2XHi" },
				{ HEADER + "\u001b&l2XHi\u001b&b12", COPIES, "Hi\u001b&b12" } };
		for (String[] c : cases) {
			String out = run(c[0], c[1]);
			assertTrue(out.endsWith("\n@PJL ENTER LANGUAGE=PCL\n" + c[2]), out);
		}
	}
}
