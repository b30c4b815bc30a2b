/*
 * Three lookup tables, filled once at class load, turn a constant's position in Category, Corner
 * or Status into a 1-based case number for switch statements. Index i holds i + 1, so Status
 * position 4 maps to 5; any entry beyond those written stays 0, which no case label matches.
 */
package app.core;

import app.model.Category;
import app.model.Status;
import app.options.Corner;

public abstract class EnumSwitchMaps
{
    public static final int[] $SwitchMap$app$model$Category;
    public static final int[] $SwitchMap$app$options$Corner;
    public static final int[] $SwitchMap$app$model$Status;

    static
    {
        // Each table is sized from values(), so it follows the enum's current constant count;
        // Category and Corner need at least four constants and Status five, since a store at a
        // missing index throws ArrayIndexOutOfBoundsException, which these catch blocks do not
        // handle.
        int categoryOrdinals[] = new int[Category.values().length];
        try
        {
            categoryOrdinals[0] = 1;
        } catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            categoryOrdinals[1] = 2;
        } catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            categoryOrdinals[2] = 3;
        } catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            categoryOrdinals[3] = 4;
        } catch (NoSuchFieldError ignored)
        {
        }
        $SwitchMap$app$model$Category = categoryOrdinals;
        int cornerOrdinals[] = new int[Corner.values().length];
        try
        {
            cornerOrdinals[0] = 1;
        } catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            cornerOrdinals[1] = 2;
        } catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            cornerOrdinals[2] = 3;
        } catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            cornerOrdinals[3] = 4;
        } catch (NoSuchFieldError ignored)
        {
        }
        $SwitchMap$app$options$Corner = cornerOrdinals;
        int statusOrdinals[] = new int[Status.values().length];
        try
        {
            statusOrdinals[0] = 1;
        } catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            statusOrdinals[1] = 2;
        } catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            statusOrdinals[2] = 3;
        } catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            statusOrdinals[3] = 4;
        } catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            statusOrdinals[4] = 5;
        } catch (NoSuchFieldError ignored)
        {
        }
        $SwitchMap$app$model$Status = statusOrdinals;
    }
}
