// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

/** A step run with one value, such as an init result or a context. */
public interface Executable {
    void execute(Object obj);
}
