/*
 * Stand-in for recyclerview-animators' FlipInBottomXAnimator (the served releases are built for the
 * RecyclerView of support 21 or of AndroidX, and the support 28 RecyclerView calls item-animator methods
 * that the old one lacks): an added row flips in about its bottom edge on the X axis, a removed row flips
 * out; moved rows slide to their place and changed rows cross-fade, each over the duration the caller set.
 */
package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.internal.ViewHelper;

/**
 * Every waiting row animation starts at the same time in runPendingAnimations, whereas the
 * library's base animator, like the support DefaultItemAnimator, runs removals first and then
 * starts moves, changes and adds after them.
 */
public class FlipInBottomXAnimator extends SimpleItemAnimator {

    private static final int ADD = 0, REMOVE = 1, MOVE = 2, CHANGE_OLD = 3, CHANGE_NEW = 4;

    private final List<Flip> pending = new ArrayList<>();
    private final List<Flip> running = new ArrayList<>();

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        holder.itemView.setPivotY(holder.itemView.getHeight());
        holder.itemView.setRotationX(-90);
        return wait(holder, ADD);
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        holder.itemView.setPivotY(holder.itemView.getHeight());
        return wait(holder, REMOVE);
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        if (fromX == toX && fromY == toY) {
            dispatchMoveFinished(holder);
            return false;
        }
        view.setTranslationX(fromX - toX);
        view.setTranslationY(fromY - toY);
        return wait(holder, MOVE);
    }

    /**
     * When the holders differ, the positions are ignored here: the old row only fades out and the
     * new row fades in where it already is, whereas DefaultItemAnimator-style animators also slide
     * both rows from the old position to the new one.
     */
    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        endAnimation(oldHolder);
        wait(oldHolder, CHANGE_OLD);
        if (newHolder != null) {
            endAnimation(newHolder);
            newHolder.itemView.setAlpha(0);
            wait(newHolder, CHANGE_NEW);
        }
        return true;
    }

    private boolean wait(RecyclerView.ViewHolder holder, int kind) {
        pending.add(new Flip(holder, kind));
        return true;
    }

    @Override
    public void runPendingAnimations() {
        for (Flip flip : new ArrayList<>(pending)) {
            flip.start();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        for (Flip flip : new ArrayList<>(pending)) {
            if (flip.holder == holder) {
                flip.finish();
            }
        }
    }

    @Override
    public void endAnimations() {
        for (Flip flip : new ArrayList<>(running)) {
            flip.holder.itemView.animate().cancel();
        }
        for (Flip flip : new ArrayList<>(pending)) {
            flip.finish();
        }
    }

    @Override
    public boolean isRunning() {
        return !pending.isEmpty() || !running.isEmpty();
    }

    /** One row's animation: waiting for runPendingAnimations, then running until it ends or is cancelled. */
    private final class Flip extends AnimatorListenerAdapter {
        final RecyclerView.ViewHolder holder;
        final int kind;

        Flip(RecyclerView.ViewHolder holder, int kind) {
            this.holder = holder;
            this.kind = kind;
        }

        void start() {
            pending.remove(this);
            running.add(this);
            ViewPropertyAnimator animation = holder.itemView.animate().setListener(this);
            if (kind == ADD) {
                animation.rotationX(0).setDuration(getAddDuration());
            } else if (kind == REMOVE) {
                animation.rotationX(-90).setDuration(getRemoveDuration());
            } else if (kind == MOVE) {
                animation.translationX(0).translationY(0).setDuration(getMoveDuration());
            } else {
                animation.alpha(kind == CHANGE_OLD ? 0 : 1).setDuration(getChangeDuration());
            }
            animation.start();
        }

        @Override
        public void onAnimationStart(Animator animator) {
            if (kind == ADD) {
                dispatchAddStarting(holder);
            } else if (kind == REMOVE) {
                dispatchRemoveStarting(holder);
            } else if (kind == MOVE) {
                dispatchMoveStarting(holder);
            } else {
                dispatchChangeStarting(holder, kind == CHANGE_OLD);
            }
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            finish();
        }

        void finish() {
            if (!pending.remove(this) && !running.remove(this)) {
                return;
            }
            holder.itemView.animate().setListener(null);
            ViewHelper.clear(holder.itemView);
            if (kind == ADD) {
                dispatchAddFinished(holder);
            } else if (kind == REMOVE) {
                dispatchRemoveFinished(holder);
            } else if (kind == MOVE) {
                dispatchMoveFinished(holder);
            } else {
                dispatchChangeFinished(holder, kind == CHANGE_OLD);
            }
            if (!isRunning()) {
                dispatchAnimationsFinished();
            }
        }
    }
}
