package com.belrovio.model.net;

/**
 * A request that a web page asks the app to make: type "1" is a POST, anything else a GET;
 * headers and params are JSON objects in text.
 */
public class JsRequestBean {
    private String url;
    /**
     * Compared as text: only "1" is a POST; null or any other value is a GET.
     */
    private String type;
    private String headers;
    private String params;
    private boolean jsonBody;

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getHeaders() {
        return headers;
    }

    public String getParams() {
        return params;
    }

    public boolean isJsonBody() {
        return jsonBody;
    }
}
