/*
 * Keeps an optimisation goal as a list of solver variables plus the row's constant, where each
 * variable carries nine goal strengths and index 8 is weighed first. updateFromRow folds a
 * defining row into the goal: it adds to or replaces the strengths of the row's variables, inserts
 * or drops them as needed, and then drops the row's own variable. pickPivot then picks the
 * variable whose strengths are most negative, judged from level 8 down. insertRow and removeRow
 * keep each variable's inGoal flag in step with membership. The shared cursor has its target
 * reassigned before each strength access and before each printed entry.
 */
package solver;

import app.core.shared.TaggedHolder;
import app.drama3.MediaAdapter;

import java.util.Arrays;

public final class PriorityGoalRow extends solver.ArrayRow {
    /**
     * Only the first count entries are live; slots past count may still hold old references.
     */
    public SolverVariable[] rows;
    /**
     * Grows together with rows in insertRow, to twice the new length of rows.
     */
    public SolverVariable[] scratch;
    public int count;
    /**
     * A reused holder: each loop points its target at the variable being handled, and its extra
     * field must hold the PriorityGoalRow that emptied variables are removed from.
     */
    public MediaAdapter cursor;

    public PriorityGoalRow(TaggedHolder cache) {
        super(cache);
    }

    @Override
    public final boolean isEmpty() {
        return this.count == 0;
    }

    @Override
    public final void updateFromRow(solver.SolverContext system, solver.ArrayRow row, boolean removeFromSystem) {
        solver.SolverVariable pivot = row.variable;
        // A row with no defining variable leaves both the goal and the constant untouched.
        if (pivot == null) return;

        float[] goalRow = pivot.goalStrengths;
        solver.RowVariables d = row.variables;
        int size = d.getCurrentSize();

        for (int i = 0; i < size; ++i) {
            solver.SolverVariable value = d.getVariable(i);
            float amount = d.getVariableValue(i);

            this.cursor.target = value;

            // A variable already in the goal accumulates amount times the pivot's strengths.
            // Values under 0.0001 in magnitude snap to zero, so float residue such as 0.00005
            // cannot keep a variable alive.
            if (value.inGoal) {
                boolean isEmpty;

                isEmpty = true;
                for (int j = 0; j < 9; j++) {
                    ((solver.SolverVariable) this.cursor.target).goalStrengths[j] += amount * goalRow[j];
                    if (Math.abs(((solver.SolverVariable) this.cursor.target).goalStrengths[j]) < 0.0001f) {
                        ((solver.SolverVariable) this.cursor.target).goalStrengths[j] = 0.0f;
                    } else {
                        isEmpty = false;
                    }
                }

                // All nine levels cancelled, so the variable leaves the row held in cursor.extra,
                // which also clears its inGoal flag.
                if (isEmpty) {
                    MediaAdapter a = this.cursor;
                    PriorityGoalRow b = (PriorityGoalRow) a.extra;
                    Object target = a.target;
                    b.removeRow((solver.SolverVariable) target);
                }
            } else {
                // A new variable's strengths are overwritten, not added: each level becomes
                // goalRow[j] * amount, so 0.5 * -2 gives -1, with the same snapping to zero.
                for (int j = 0; j < 9; j++) {
                    if (goalRow[j] != 0.0f) {
                        float v = goalRow[j] * amount;
                        if (Math.abs(v) < 0.0001f) {
                            v = 0.0f;
                        }
                        ((solver.SolverVariable) this.cursor.target).goalStrengths[j] = v;
                    } else {
                        ((solver.SolverVariable) this.cursor.target).goalStrengths[j] = 0.0f;
                    }
                }

                solver.SolverVariable insert = value;
                this.insertRow(insert);
            }

            // The row's constant is added once per variable, scaled by that variable's amount: a
            // constant of 2 with amounts 3 and -1 raises this constant by 4.
            float f = row.constantValue * amount + this.constantValue;
            this.constantValue = f;
        }

        // The pivot has been substituted away, so it is dropped last; if it is not in the list,
        // nothing changes.
        this.removeRow(pivot);
    }

    @Override
    public final solver.SolverVariable pickPivot(boolean[] exclude) {
        int bestIndex = -1;

        int i, j;
        // Each candidate is skipped when exclude is set at its id, so exclude must have at least
        // largest id plus one slots.
        for (i = 0; i < this.count; ++i) {
            solver.SolverVariable candidate = this.rows[i];

            boolean isFixed = exclude[candidate.id];

            if (!isFixed) {
                MediaAdapter cursor = this.cursor;
                cursor.target = candidate;

                // Until a best is found, a candidate qualifies only if its highest nonzero level,
                // scanning from 8 down, is negative; a positive or all-zero top level rejects it.
                if (bestIndex == -1) {
                    j = 8;
                    while (j >= 0) {
                        // compare vs 0.0
                        if (((solver.SolverVariable) cursor.target).goalStrengths[j] > 0.0f) {
                            break;
                        }

                        float strength = ((solver.SolverVariable) cursor.target).goalStrengths[j];

                        if (strength < 0.0f) {
                            bestIndex = i;
                            break;
                        }

                        j--;
                    }
                } else {
                    // Once a best exists, levels are compared from 8 down and the first unequal
                    // level decides. With level 8 equal, a best of -1 and a candidate of -3 at
                    // level 7 makes the candidate the new best.
                    solver.SolverVariable target = this.rows[bestIndex];

                    j = 8;
                    while (true) {
                        if (j >= 0) {
                            float current = ((solver.SolverVariable) cursor.target).goalStrengths[j];
                            float best = target.goalStrengths[j];

                            if (current == best) {
                                j--;
                                continue;
                            }

                            if (current < best) {
                                bestIndex = i;
                                break;
                            }
                            break;

                        }

                        break;
                    }
                }
            }
        }

        // Null means no non-excluded variable had a negative top nonzero level, which includes the
        // case where count is 0.
        if (bestIndex != -1) return this.rows[bestIndex];

        return null;
    }

    /**
     * Appends at the end after raising count. When count passes capacity, rows doubles, so 8 slots
     * become 16 for the ninth entry, and scratch grows to 32.
     */
    public final void insertRow(solver.SolverVariable v) {
        int count = this.count;
        int count2 = count + 1;
        this.count = count2;

        solver.SolverVariable[] k = this.rows;
        int cap = k.length;
        if (count2 > cap) {
            this.rows = Arrays.copyOf(k, cap * 2);
            solver.SolverVariable[] k2 = this.rows;
            this.scratch = Arrays.copyOf(k2, k2.length * 2);
        }

        this.rows[this.count - 1] = v;

        int count3 = this.count;

        if (count3 > 1) {
            int c1 = this.rows[count3 - 1].id;
            int c2 = v.id;
            if (c1 > c2) {
                int i;
                for (i = 0; i < count3; i++) {
                    this.scratch[i] = this.rows[i];
                }

                int count4 = this.count;
                solver.SortingComparator cmp = new solver.SortingComparator(0);
                Arrays.sort(this.scratch, 0, count4, cmp);

                for (i = 0; i < this.count; i++) {
                    this.rows[i] = this.scratch[i];
                }
            }
        }

        // Marks membership, so the next updateFromRow adds to this variable's strengths instead of
        // overwriting them.
        v.inGoal = true;
        v.addToRow(this);
    }

    /**
     * Finds the first slot holding v0 by identity and shifts later entries left one place. A
     * variable not in the list leaves count and its inGoal flag unchanged.
     */
    public final void removeRow(solver.SolverVariable v0) {
        for (int j = 0; j < this.count; j++) {
            solver.SolverVariable var = this.rows[j];

            if (var == v0) {
                int k = j;
                PriorityGoalRow b = this;

                while (true) {
                    int count = b.count;

                    if (k < count - 1) {
                        solver.SolverVariable[] rows = b.rows;
                        int k2 = k + 1;
                        rows[k] = rows[k2];
                        k = k2;
                        continue;
                    }

                    b.count = count - 1;

                    v0.inGoal = false;
                    return;
                }
            }
        }
    }

    @Override
    public final String toString() {
        // Prints the constant, then the cursor's text for each live variable after pointing the
        // cursor at it.
        float f = this.constantValue;
        String str = " goal -> (" + f + ") : ";

        int i;
        for (i = 0; i < this.count; ++i) {
            this.cursor.target = this.rows[i];
            str = str + this.cursor + " ";
        }

        return str;
    }
}
