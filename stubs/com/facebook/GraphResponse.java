// Stand-in for the Facebook SDK's Graph API response (com.facebook; an outside service): here every request
// answers with an error, as no server is reached.
package com.facebook;

public final class GraphResponse {
    private final FacebookException error;

    GraphResponse(FacebookException error) {
        this.error = error;
    }

    public FacebookException getError() {
        return error;
    }

    @Override
    public String toString() {
        return "GraphResponse{error=" + (error == null ? null : error.getMessage()) + "}";
    }
}
