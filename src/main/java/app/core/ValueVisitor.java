/*
 * Visitor with one overload per value kind: seven typed visit methods plus three boolean variants.
 * Each returns an Object chosen by the implementer.
 */
package app.core;

import ads_mobile_sdk.dr2;
import ads_mobile_sdk.ke1;
import ads_mobile_sdk.sn2;
import ads_mobile_sdk.t41;
import ads_mobile_sdk.tm2;

public interface ValueVisitor {
    Object visit(ads_mobile_sdk.c8_2 arg);

    Object visit(dr2 value);

    Object visit(ke1 value);

    Object visit(sn2 arg);

    Object visit(t41 param0);

    Object visit(tm2 value);

    Object visit(model.ValueType ignored);

    /**
     * The three boolean methods share a parameter type and differ only by name, so the caller must
     * pick the variant explicitly.
     */
    Object visitBoolean(boolean value);

    Object visitFlagOn(boolean value);

    Object visitFlagOff(boolean value);
}
