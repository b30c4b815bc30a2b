/*
 * Fills an Android ViewStructure for autofill from a node's semantics properties. A first pass
 * over the node's own property map copies some values straight onto the structure and keeps the
 * rest in locals. An optional merge folds descendant configurations into the config, and a second
 * pass then reads only the disabled flag and the text list. The locals then set the id, autofill
 * type, hints, checked state, sensitivity, visibility, text and class name, in that order, so a
 * later class name replaces an earlier one.
 */
package autofill

import app.render.p0_2
import android.os.Build
import android.text.InputType
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.compose.ui.autofill.ContentDataType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import app.frame.v1
import autofill.j_2
import autofill.l_2
import com.facebook.appevents.k_2
import h2.f_2
import h2.g_2
import h2.s_2
import h2.v_2
import i2.a_2
import r0.b_2
import y.f0_2

object AutofillStructurePopulator {

    /**
     * A null s() config leaves every local at its default, yet the autofill id, id, notifier call,
     * visibility and password hint lookup still run.
     */
    fun populateStructure(
        structure: ViewStructure,
        node: h2.j_2,
        autofillId: AutofillId,
        idName: String,
        notifier: a_2
    ) {
        var config = (node as p0_2).s()
        var contentDataType: ContentDataType? = null
        var isTextField = false
        var toggleState: ToggleableState? = null
        var contentType: ContentType? = null
        var isSelected: Boolean? = null
        var role: f_2? = null
        var isPassword = false
        var maxLength: Int? = null
        var editText: AnnotatedString? = null

        val properties = config?.b
        if (properties != null) {
            val keys = properties.b
            val values = properties.c
            val metadata = properties.a
            // last is the final metadata word walked; an array shorter than two words makes it
            // negative and skips the walk entirely.
            val last = metadata.size - 2
            if (last >= 0) {
                var index = 0
                // Walk the occupied slots of the property map, eight per metadata word
                while (true) {
                    var slot = metadata[index]
                    // The mask test skips a whole word when none of its eight marker bytes shows
                    // an occupied slot.
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // limit is 7 on the final word and 8 elsewhere: with last = 3 and index =
                        // 3, (0).inv() is -1, ushr 31 gives 1, so limit is 7; with index = 1,
                        // (-2).inv() is 1, giving 0 and limit 8.
                        val limit = 8 - ((index - last).inv() ushr 31)
                        for (i in 0 until limit) {
                            // A marker byte below 128 marks a slot holding a key and value.
                            if ((slot and 0xffL) < 128L) {
                                // The slot number is word index times eight plus byte position, so
                                // word 2, byte 3 reads keys[19] and values[19].
                                val slot2 = (index shl 3) + i
                                val key = keys[slot2]
                                val value = values[slot2]
                                val config = key as v_2
                                if (config == s_2.q) {
                                    contentDataType = value as ContentDataType
                                } else if (config == s_2.a) {
                                    // Only the first description string is used; an empty list
                                    // sets no description.
                                    val desc = (value as List<String>).firstOrNull()
                                    if (desc != null) {
                                        structure.setContentDescription(desc)
                                    }
                                } else if (config == s_2.p) {
                                    contentType = value as ContentType
                                } else if (config == s_2.B) {
                                    editText = value as AnnotatedString
                                } else if (config == s_2.k) {
                                    structure.setFocused(value as Boolean)
                                } else if (config == s_2.I) {
                                    maxLength = value as Int
                                } else if (config == s_2.F) {
                                    // Presence of this key alone marks the field as a password;
                                    // its value is not read.
                                    isPassword = true
                                } else if (config == s_2.u) {
                                    role = value as f_2
                                } else if (config == s_2.D) {
                                    isSelected = value as Boolean
                                } else if (config == s_2.E) {
                                    toggleState = value as ToggleableState
                                } else if (config == g_2.b) {
                                    // For the g_2 keys only presence matters: each sets clickable,
                                    // long-clickable, focusable or text-field status without
                                    // reading the value.
                                    structure.setClickable(true)
                                } else if (config == g_2.c) {
                                    structure.setLongClickable(true)
                                } else if (config == g_2.t) {
                                    structure.setFocusable(true)
                                } else if (config == g_2.i) {
                                    isTextField = true
                                }
                            }
                            // Shifting brings the next slot's marker byte into the low eight bits.
                            slot = slot shr 8
                        }
                        // A word with limit 7 is the final one, so the walk ends after it.
                        if (limit != 8) break
                    }
                    if (index == last) break
                    index++
                }
            }
        }

        var collectedText: List<AnnotatedString>? = null
        config = (node as p0_2).s()
        // Merging happens only when flag d is set and e is clear; otherwise the second pass reads
        // the node's own config.
        if (config != null && config.d && !config.e) {
            // Merge the configurations of the descendants into a copy
            config = config.c()
            // A stack seeded with the node's k() children drives the descent.
            val children = f0_2(((node as p0_2).k() as b_2).b.d)
            children.h((node as p0_2).k())
            while (children.e()) {
                // Popping the last element makes the traversal depth-first.
                val child = children.k(children.b_4 - 1) as p0_2
                val childConfig = child.s()
                // A child with no config or with d set is neither merged nor descended into; a
                // child with e set is merged but its own children are not pushed.
                if (childConfig != null && !childConfig.d) {
                    config.e(childConfig)
                    if (!childConfig.e) {
                        children.h(child.k())
                    }
                }
            }
        }

        val mergedProperties = config?.b
        if (mergedProperties != null) {
            val keys = mergedProperties.b
            val values = mergedProperties.c
            val metadata = mergedProperties.a
            val last = metadata.size - 2
            if (last >= 0) {
                var index = 0
                while (true) {
                    var slot = metadata[index]
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val limit = 8 - ((index - last).inv() ushr 31)
                        for (i in 0 until limit) {
                            if ((slot and 0xffL) < 128L) {
                                val slot2 = (index shl 3) + i
                                // Same slot walk as above, but over the merged config, so a
                                // descendant can disable the structure or supply its text.
                                val config = keys[slot2] as v_2
                                val value = values[slot2]
                                if (config == s_2.i) {
                                    structure.setEnabled(false)
                                } else if (config == s_2.x) {
                                    collectedText = value as List<AnnotatedString>
                                }
                            }
                            slot = slot shr 8
                        }
                        if (limit != 8) break
                    }
                    if (index == last) break
                    index++
                }
            }
        }

        // The node's c value becomes the virtual id unless q() is null, in which case -1 is used.
        var semanticsId: Int? = (node as p0_2).c
        if ((node as p0_2).q() == null) {
            semanticsId = null
        }
        val id = semanticsId ?: -1

        structure.setAutofillId(autofillId, id)
        structure.setId(id, idName, null, null)
        // Text type wins over toggle: a node with a content data type or text field flag is typed
        // as text even when it also has a toggle state.
        val autofillType = if (contentDataType != null || isTextField) {
            View.AUTOFILL_TYPE_TEXT
        } else if (toggleState != null) {
            View.AUTOFILL_TYPE_TOGGLE
        } else {
            null
        }
        if (autofillType != null) {
            structure.setAutofillType(autofillType)
        }
        if (contentType != null) {
            // k_2.T turns the content type into hint strings; a null result leaves hints unset.
            val providerType = k_2.T(contentType)
            if (providerType != null) {
                structure.setAutofillHints(providerType)
            }
        }
        // The notifier receives the node's c value and a wrapper of the structure before the
        // checked, sensitivity, visibility and text fields below are set.
        notifier.a.o((node as p0_2).c, l_2(structure))

        // Set state as Boolean.
        if (isSelected != null) {
            structure.setSelected(isSelected)
        }
        if (toggleState != null) {
            structure.setCheckable(true)
            structure.setChecked(toggleState == ToggleableState.On)
        } else if (isSelected != null && (role == null || role.a != 4)) {
            structure.setCheckable(true)
            structure.setChecked(isSelected)
        }

        // first() throws if k_2.T returns an empty array for j_2.b.
        val fPassword = k_2.T(j_2.b).first()
        // A content type counts as a password request only when its hints include that first hint;
        // a null hint array counts as false.
        val isPasswordRequested = contentType != null && k_2.T(contentType)?.contains(fPassword) == true
        val sensitive = isPassword || isPasswordRequested

        if (sensitive) {
            structure.setDataIsSensitive(true)
        }
        // The node is reported invisible when E.d.J0() is true, visible otherwise.
        structure.setVisibility(
            if (!(node as p0_2).E.d.J0()) View.VISIBLE else View.INVISIBLE
        )

        // Populate text value
        if (collectedText != null) {
            // Each item is followed by a newline, so items "a" and "b" give "a\nb\n".
            var text = ""
            for (i in 0 until collectedText.size) {
                val item = collectedText[i]
                text = text + item.text + '\n'
            }
            structure.setText(text)
            structure.setClassName("android.widget.TextView")
        }

        // The role's class name applies only when k() is empty and a role exists, replacing the
        // TextView name set above.
        if (((node as p0_2).k() as b_2).isEmpty() && role != null) {
            val roleName = v1.n(role.a)
            if (roleName != null) {
                structure.setClassName(roleName)
            }
        }

        // Populate editable text properties.
        if (isTextField) {
            // Set last, this class name replaces any TextView or role name chosen earlier.
            structure.setClassName("android.widget.EditText")
            // setMaxTextLength exists only from API level 28, so older devices skip it.
            if (Build.VERSION.SDK_INT >= 28 && maxLength != null) {
                structure.setMaxTextLength(maxLength)
            }
            if (editText != null) {
                structure.setAutofillValue(AutofillValue.forText(editText.text))
            }
            if (sensitive) {
                structure.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
        }
    }

}
