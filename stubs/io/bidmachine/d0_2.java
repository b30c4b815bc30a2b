// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import requestfailure.RequestFailure;

/** Listener of an API request: i on failure, l on success; j and k are the request's buffer and done hooks. */
public interface d0_2 {
    void i(RequestFailure failure);

    Object j();

    void k();

    void l(AdResponse response);
}
