/*
 * Base for two-operand arithmetic: evaluate runs the left operand, then the right, reads each
 * result as a Number and returns what the subclass's apply makes of that pair.
 */
package com.ironsource.adqualitysdk.sdk.expression;

public abstract class ArithmeticExpression extends OperatorExpression {
    public ArithmeticExpression(Expression left, Expression right) {
        super(left, right);
    }
    public abstract Number apply(Number left, Number right);

    @Override
    public final EvalResult evaluate(ConfigManager global, EvalSession env) {
        return new EvalResult(apply(getLeft().run(global, env).getNumber(), getRight().run(global, env).getNumber()));
    }
}
