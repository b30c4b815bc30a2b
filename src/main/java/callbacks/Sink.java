/*
 * Single-method callback that receives an OptionViewHolder.
 */
package callbacks;

import app.runtime.OptionViewHolder;

public interface Sink {
    void accept(OptionViewHolder optionViewHolder);
}
