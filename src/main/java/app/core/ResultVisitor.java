/*
 * Receives a vk.p_2 result through a single visit call.
 */
package app.core;

public interface ResultVisitor {
    void visit(vk.p_2 result);
}
