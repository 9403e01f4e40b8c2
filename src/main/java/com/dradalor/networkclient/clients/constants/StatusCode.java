/*
 * Pairs each HTTP status number with a display string, and getValue and getStatus return those two
 * values as stored.
 */
package com.dradalor.networkclient.clients.constants;

/**
 * User {@link StatusCode} to provide as constant for status code
 */
public enum StatusCode {

    Processing(102, "102 Processing"),
    Ok(200, "200 OK"),
    Created(201, "201 Created"),
    Accepted(202, "202 Accepted"),
    NoContent(204, "204 NoContent"),
    /**
     * Two constants carry the code 204 and differ only in their status text, so the number alone
     * does not identify which constant it came from.
     */
    No_Content(204, "204 No Content"),
    NotModified(304, "304 NotModified"),
    BadRequest(400, "400 BadRequest"),
    Unauthorized(401, "401 Unauthorized"),
    Forbidden(403, "403 Forbidden"),
    NotFound(404, "404 NotFound"),
    Conflict(409, "409 Conflict"),
    PreconditionFailed(412, "412 PreconditionFailed"),
    InternalServerError(500, "500 InternalServerError"),
    ServiceUnavailable(503, "503 ServiceUnavailable");

    final int mResponseCode;

    final String mStatus;


    StatusCode(int responseCode, String status) {
        mResponseCode = responseCode;
        mStatus = status;
    }

    public int getValue() {
        return mResponseCode;
    }

    public String getStatus() {
        return mStatus;
    }
}
