/*
 * Starts an embedded Tomcat serving src/test/webapp and runs the tests against it. jobs.jsp is
 * fetched once before any test runs, and its whole body is kept in jobs. Each test then checks
 * that one exact, full line appears in that body. nostyle.jsp is fetched separately to check for
 * status 500 and an error message. open reads the connector's port, so start must run first.
 */
package com.cj.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class highlighterTagTest {

    private static Tomcat tomcat;
    private static String jobs;

    @BeforeClass
    public static void start() throws Exception {
        tomcat = new Tomcat();
        tomcat.setBaseDir("target/tomcat");
        // Port 0 lets the system pick a free port, and open reads the real one back through
        // getLocalPort.
        tomcat.setPort(0);
        tomcat.getConnector();
        tomcat.addWebapp("", new File("src/test/webapp").getAbsolutePath());
        tomcat.start();
        jobs = read(open("jobs.jsp").getInputStream());
    }

    @AfterClass
    public static void stop() throws Exception {
        tomcat.stop();
        tomcat.destroy();
    }

    private static HttpURLConnection open(String page) throws Exception {
        return (HttpURLConnection) new URL("http://localhost:"
            + tomcat.getConnector().getLocalPort() + "/" + page).openConnection();
    }

    private static String read(InputStream in) {
        // The "\\A" delimiter matches only at the start of the input, so next returns the whole
        // stream as one token.
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    private static void assertLine(String line) {
        // The newlines on both sides make this match a whole line, so "case:Fox" cannot match
        // inside the "nocase:" line.
        assertTrue(jobs.contains("\n" + line + "\n"));
    }

    @Test
    public void wrapsEveryMatchInStyledSpan() {
        assertLine("style:a <span style=\"color:red\">fox</span>, a <span style=\"color:red\">fox</span>.");
    }

    @Test
    public void wrapsWithClassAndStyleWins() {
        assertLine("class:<span class=\"hit\">fox</span>");
        assertLine("both:<span style=\"color:red\">fox</span>");
    }

    @Test
    public void caseInsensitiveKeepsBodyCase() {
        assertLine("nocase:<span style=\"s\">Fox</span> <span style=\"s\">fOX</span>");
        assertLine("case:Fox");
    }

    @Test
    public void condFalseOrNoTextLeavesBody() {
        assertLine("off:fox");
        assertLine("empty:fox");
        assertLine("absent:fox");
    }

    @Test
    public void refusesTagWithoutStyleOrClass() throws Exception {
        HttpURLConnection page = open("nostyle.jsp");
        assertEquals(500, page.getResponseCode());
        assertTrue(read(page.getErrorStream()).contains("Highlight: you have to set style or class"));
    }
}
