/*
 * Feeds literal links to UrlParseUtils and checks the parsed map and the rebuilt link.
 */
package com.callelia.fitness.util;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The query parameters that page links hand the app. */
public class UrlParseUtilsTest {

    @Test
    public void queryParametersBecomeAMap() {
        Map<String, String> params = UrlParseUtils.URLRequest("fitness://page.html?islogin=0&id=7&flag");
        assertEquals("0", params.get("islogin"));
        assertEquals("7", params.get("id"));
        // A key without '=' maps to empty text, and a link with no '?' yields an empty map.
        assertEquals("", params.get("flag"));
        assertTrue(UrlParseUtils.URLRequest("page.html").isEmpty());
    }

    @Test
    public void paramsAreAppendedAfterTheRightSeparator() {
        assertEquals("a.html?id=1", UrlParseUtils.appendParam("a.html", "id", "1"));
        // '?' starts the query only when the link has none yet; otherwise '&' joins the new pair.
        assertEquals("a.html?x=2&id=1", UrlParseUtils.appendParam("a.html?x=2", "id", "1"));
    }
}
