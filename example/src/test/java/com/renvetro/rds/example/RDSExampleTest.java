/*
 * Runs RDSExample end to end against a test server on port 40404 with stdout captured, then checks
 * the printed rows and the closing count line.
 */
package com.renvetro.rds.example;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import com.renvetro.dsp.client.util.GemfireTestServer;

public class RDSExampleTest {

	@Test
	public void publishesMarkersAndPrintsTheQueriedRows() throws Exception {
		GemfireTestServer.start("rds-server-cache.xml", 40404);
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output goes to the buffer only while main runs; the finally restores the real stdout
		// even if main throws.
		System.setOut(new PrintStream(printed, true));
		try {
			RDSExample.main(new String[] { "rds-client-config.xml", "/RDS/*/MARKER",
					"select srcSys, pubSnapN from /RDS/*/MARKER", "TEST", "first", "second" });
		} finally {
			System.setOut(stdout);
		}
		List<String> rows = new ArrayList<String>();
		String last = null;
		for (String line : printed.toString().split("\n")) {
			if (line.startsWith("srcSys=")) {
				rows.add(line);
			}
			last = line;
		}
		// Sorting makes the check independent of the order the query returns rows in.
		Collections.sort(rows);
		// one marker per name in each of the two publish regions of the pattern
		assertEquals(Arrays.asList("srcSys=TEST, pubSnapN=first", "srcSys=TEST, pubSnapN=first",
				"srcSys=TEST, pubSnapN=second", "srcSys=TEST, pubSnapN=second"), rows);
		// The last printed line is the count main writes after the rows: two names in each of two
		// regions gives 4.
		assertEquals("4 row(s)", last);
	}
}
