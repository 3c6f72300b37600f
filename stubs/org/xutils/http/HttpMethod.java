// Stand-in for xUtils' org.xutils.http.HttpMethod (the library is not served).
package org.xutils.http;

/**
 * Only GET and POST are defined, while xUtils also lists PUT, DELETE, HEAD and others.
 */
public enum HttpMethod {
    GET, POST
}
