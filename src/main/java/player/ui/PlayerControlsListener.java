/*
 * Routes control clicks, popup dismissal and player events to a TrackSelectionDialogFragment and
 * its helper. onClick compares the clicked view with each control the fragment exposes and resets
 * the helper's timer. It then drives the player, with each player branch first checking N using
 * its own code. The four option buttons instead cancel the timer and call showOptions with their
 * type, and onDismiss resets the timer only when restoreHelperOnDismiss is set. onEvents refreshes
 * each part of the controls whose listed event codes match.
 */
package player.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.frame.e2;

import app.core2.i0_2;
import app.core2.j0_2;
import app.core2.o0_2;
import app.core2.q_2;

import h5.r_2;
import h5.z_2;

import app.savedstate2.r0_2;
import app.savedstate2.s0_2;
import app.savedstate2.u0_2;

public final class PlayerControlsListener implements s0_2, View.OnClickListener, PopupWindow.OnDismissListener {
    public final TrackSelectionDialogFragment controller;

    public PlayerControlsListener(TrackSelectionDialogFragment controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        ImageView ivOptions = controller.ivOptions;
        View btnSubtitle = controller.btnSubtitle;
        View btnResolution = controller.btnResolution;
        View btnSpeed = controller.btnSpeed;
        
        PlayerControlsHelper helper = controller.helper;
        u0_2 player = controller.player;
        
        // With no player, every click is ignored, including the option buttons, and the timer is
        // not reset.
        if (player == null) {
            return;
        }
        helper.resetHideTimer();
        if (controller.btnPrevious == v) {
            if (((e2) player).N(7)) {
                ((e2) player).b0();
            }
        } else if (controller.btnNext == v) {
            if (((e2) player).N(9)) {
                ((e2) player).d0();
            }
        } else if (controller.btnForward == v) {
            // Forward moves by o0 and rewind by the negated n0. Forward is also skipped while A0()
            // returns 4.
            if (((z_2) player).A0() != 4 && ((e2) player).N(12)) {
                z_2 exoPlayer = (z_2) player;
                exoPlayer.c1();
                ((e2) player).c0(12, exoPlayer.o0);
            }
        } else if (controller.btnRewind == v) {
            if (((e2) player).N(11)) {
                z_2 exoPlayer = (z_2) player;
                exoPlayer.c1();
                ((e2) player).c0(11, -exoPlayer.n0);
            }
        } else if (controller.btnPlayPause == v) {
            if (o0_2.W(player, controller.fallbackPolicy)) {
                o0_2.D(player);
            } else if (((e2) player).N(1)) {
                z_2 exoPlayer = (z_2) player;
                exoPlayer.c1();
                exoPlayer.Z0(1, false);
            }
        } else if (controller.btnRepeat == v) {
            if (((e2) player).N(15)) {
                z_2 exoPlayer = (z_2) player;
                exoPlayer.c1();
                // The loop tries the next mode and then the one after, wrapping modulo 3. Mode 0
                // is always accepted, 1 needs bit 1 of repeatModeFlags, and 2 needs bit 2. From 0
                // with flags 2, step 1 rejects 1 and step 2 picks 2; from 2, step 1 gives 0. If
                // neither step is accepted, the mode stays unchanged.
                int currentMode = exoPlayer.J;
                // Advance to the next repeat mode allowed by the flags
                for (int step = 1; step <= 2; step++) {
                    int checkMode = (currentMode + step) % 3;
                    if (checkMode == 0) {
                        currentMode = 0;
                        break;
                    }
                    if (checkMode != 1) {
                        if (checkMode == 2 && (controller.repeatModeFlags & 2) != 0) {
                            currentMode = 2;
                            break;
                        }
                    } else if ((controller.repeatModeFlags & 1) != 0) {
                        currentMode = 1;
                        break;
                    }
                }
                exoPlayer.R0(currentMode);
            }
        } else if (controller.btnShuffle == v) {
            if (((e2) player).N(14)) {
                z_2 exoPlayer = (z_2) player;
                exoPlayer.c1();
                boolean shuffleEnabled = !exoPlayer.K;
                q_2 listeners = exoPlayer.o;
                exoPlayer.c1();
                // Only when K actually changes is the new flag sent to the handler as message 12
                // with arg1 1 or 0, and passed to the listeners under code 9.
                if (exoPlayer.K != shuffleEnabled) {
                    exoPlayer.K = shuffleEnabled;
                    j0_2 handler = exoPlayer.n.i;
                    i0_2 message = j0_2.c();
                    message.a = handler.a.obtainMessage(12, shuffleEnabled ? 1 : 0, 0);
                    message.b();
                    listeners.c(9, new r_2(shuffleEnabled, 0));
                    exoPlayer.Y0();
                    listeners.b();
                }
            }
        } else if (btnSpeed == v) {
            helper.cancelHideTimer();
            controller.showOptions(controller.typeSpeed, btnSpeed);
        } else if (btnResolution == v) {
            helper.cancelHideTimer();
            controller.showOptions(controller.typeResolution, btnResolution);
        } else if (btnSubtitle == v) {
            helper.cancelHideTimer();
            controller.showOptions(controller.typeSubtitle, btnSubtitle);
        } else if (ivOptions == v) {
            helper.cancelHideTimer();
            controller.showOptions(controller.typeOptions, ivOptions);
        }
    }

    @Override
    public final void onDismiss() {
        // When the flag is off, the timer stays cancelled after the popup closes.
        if (controller.restoreHelperOnDismiss) {
            controller.helper.resetHideTimer();
        }
    }

    @Override
    public final void onEvents(u0_2 player, r0_2 events) {
        // Code 13 appears in every check below, and each update is tested independently, so one
        // batch of events can call several of them.
        if (events.a(4, 5, 13)) {
            controller.updatePlayPauseState();
        }
        if (events.a(4, 5, 7, 13)) {
            controller.updateSeekButtons();
        }
        if (events.a(8, 13)) {
            controller.updateMediaTitle();
        }
        if (events.a(9, 13)) {
            controller.updateShuffleState();
        }
        if (events.a(8, 9, 11, 0, 16, 17, 13)) {
            controller.updateProgress();
        }
        if (events.a(11, 0, 13)) {
            controller.updateTimeDisplay();
        }
        if (events.a(12, 13)) {
            controller.updateRepeatState();
        }
        if (events.a(2, 13)) {
            controller.updateErrorState();
        }
    }
}
