/*
 * Base for comparison operators. It first orders both values as decimal numbers and passes the
 * sign of the comparison to test. When that fails, it compares the values as strings or as plain
 * objects instead.
 */
package com.ironsource.adqualitysdk.sdk.expression;

import java.math.BigDecimal;

public abstract class ComparisonExpression extends OperatorExpression {

    public ComparisonExpression(Expression left, Expression right) {
        super(left, right);
    }

    public abstract boolean test(int compare);

    public abstract boolean compareStrings(String left, String right);

    public abstract boolean compareObjects(Object left, Object right);

    @Override
    public final EvalResult evaluate(ConfigManager global, EvalSession env) {
        final Object leftResult = getLeft().run(global, env).getValue();
        final Object rightResult = getRight().run(global, env).getValue();
        try {
            // Both values are parsed from their text, so 2 and 2.0 give compareTo 0. A non-numeric
            // text or a null value throws and goes to the catch.
            return new EvalResult(test(new BigDecimal(leftResult.toString()).compareTo(new BigDecimal(rightResult.toString()))));
        } catch (Exception e) {
            // compareStrings runs only when both values are Strings, and at least one of them is
            // not a number; any other mix goes to compareObjects.
            if (leftResult instanceof String && rightResult instanceof String) {
                return new EvalResult((compareStrings((String) leftResult, (String) rightResult)));
            }
            return new EvalResult((compareObjects(leftResult, rightResult)));
        }
    }
}
