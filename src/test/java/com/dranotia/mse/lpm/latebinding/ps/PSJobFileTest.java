/*
 * Runs LateBinding.process on the shared PostScript sample JOB with copies and duplex listed as
 * complex, and checks that both move into the PJL header while their setpagedevice blocks leave
 * the body.
 */
package com.dranotia.mse.lpm.latebinding.ps;

import static com.dranotia.mse.lpm.psparser.ps.PSScannerTest.JOB;
import static com.dranotia.mse.lpm.psparser.ps.PSScannerTest.block;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranotia.mse.lpm.latebinding.LateBinding;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PSJobFileTest {

	static final String UEL = "\u001b%-12345X";

	@TempDir
	Path dir;

	@Test
	void complexCopiesAndDuplexMoveFromTheBodyToThePjlHeader() throws Exception {
		Files.writeString(dir.resolve("job"), JOB, StandardCharsets.ISO_8859_1);
		// A temp page file made before the run must survive it, so a job may delete only its own
		// temp page files.
		File otherJobsPage = File.createTempFile("tempPage", ".temp");
		String json = LateBinding.process("{\"inputFilePath\":\"" + dir.resolve("job") + "\",\"outputFilePath\":\""
				+ dir.resolve("out") + "\",\"parsedData\":{\"mimeType\":\"application/postscript\",\"options\":["
				+ "{\"name\":\"copies\",\"value\":3,\"modification\":\"complex\"},{\"name\":\"duplex\",\"value\":"
				+ "\"longedge\",\"modification\":\"complex\"}]},\"requestedOptions\":[{\"name\":\"copies\",\"value\":2},"
				+ "{\"name\":\"duplex\",\"value\":\"shortedge\"}]}");
		assertTrue(otherJobsPage.delete(), "another job's temp page file was deleted");
		// The returned JSON is pretty printed, hence the spaces around the colon.
		assertTrue(json.contains("\"result\" : \"success\""), json);
		String out = Files.readString(dir.resolve("out"), StandardCharsets.ISO_8859_1);
		// Everything before %!PS is the PJL header.
		String header = out.substring(0, out.indexOf("%!PS"));
		// Copies without collation take the job's Collate block along and print collated (QTY).
		for (String pjl : new String[] { "QTY=2", "DUPLEX=ON", "BINDING=SHORTEDGE" }) {
			assertTrue(header.contains("\n@PJL SET " + pjl + "\n"), header);
		}
		assertTrue(header.startsWith(UEL + "@PJL JOB\n") && header.endsWith("\n@PJL ENTER LANGUAGE=POSTSCRIPT\n"), header);
		// The expected body is JOB without the NumCopies, Duplex and Collate blocks and the
		// /#copies definition.
		String body = JOB.replace(block("NumCopies 3", "<</NumCopies 3>> setpagedevice"), "")
				.replace(block("Duplex DuplexNoTumble", "<</Duplex true /Tumble false>> setpagedevice"), "")
				.replace(block("Collate True", "<</Collate true>> setpagedevice"), "").replace("/#copies 3 def\n", "");
		// The whole output must be exactly header, body, a line break and the EOJ trailer.
		assertEquals(header + body + "\n" + UEL + "@PJL EOJ\n@PJL LPORTROTATE\n" + UEL, out);
	}
}
