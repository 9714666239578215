/*
 * Flocking crow with a single leader, here called the sentinel, and up to eleven followers; the
 * leader keeps the headcount in groupSize. findFlock attaches a lone crow to a head with room and
 * increments that head's count, and leaveFlock undoes it when the leader dies or this crow is
 * removed. raiseAlarm starts this crow's alarm and schedules delayed alarms on flockmates, which
 * the per-update method turns into full alarms. Only sentinels look up an anchor through
 * CrowAnchors, and followers read it through getAnchor.
 */
package com.garnorio.graveyard.entities;

import com.garnorio.graveyard.entities.ai.goals.CircleAnchorGoal;
import com.garnorio.graveyard.entities.ai.goals.FlockStartleGoal;
import com.garnorio.graveyard.entities.ai.goals.JoinFlockGoal;
import com.garnorio.graveyard.entities.ai.goals.SettleGoal;
import com.garnorio.graveyard.init.TGSounds;
import com.garnorio.graveyard.init.TGTags;
import com.garnorio.graveyard.util.CrowAnchors;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3532;
import net.minecraft.class_6862;

import org.jetbrains.annotations.Nullable;

public class CrowEntity extends CorvidEntity {

    private static final int MAX_FLOCK = 12;
    private static final int FLOCK_SEARCH_RADIUS = 12;
    /**
     * Kept squared (144) because isCloseToLeader compares it directly with method_5858.
     */
    private static final int CLOSE_TO_LEADER_SQ = 12 * 12;
    private static final int ALARM_TICKS = 6 * 20;
    private static final int ALARM_SPREAD_RADIUS = 16;
    /**
     * Scales distance into delay in raiseAlarm: a crow 10 blocks away gets 1 + floor(5) = 6.
     */
    private static final float ALARM_TICKS_PER_BLOCK = 0.5F;
    private static final int ANCHOR_INTERVAL = 100;

    //The bird we follow, or null if this crow leads its own group.
    @Nullable
    private CrowEntity leader;
    //Leader-only headcount: this crow plus every crow following it.
    private int groupSize = 1;
    /**
     * Remaining alarm count; zero means calm.
     */
    private int alarm;
    //Ticks until a fellow crow joins an alarm its flockmate raised.
    private int alarmDelay;
    //True while circling the flock's anchor.
    private boolean circling;
    @Nullable
    private CrowAnchors.Anchor anchor;
    private boolean gliding;

    public CrowEntity(class_1299<? extends CorvidEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public Species getSpecies() {
        return Species.CROW;
    }

    @Override
    public class_6862<class_2248> getPerchTag() {
        return TGTags.CROW_SETTLE;
    }

    @Override
    public int method_5945() {
        return 12;
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new FlockStartleGoal(this));
        this.field_6201.method_6277(2, new CircleAnchorGoal(this));
        this.field_6201.method_6277(3, new JoinFlockGoal(this));
        this.field_6201.method_6277(4, new SettleGoal(this, 1.0D));
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(6, new class_1376(this));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Flock, alarm and anchor state change only when method_8608 is false; otherwise the
        // update stops after the superclass work.
        if (this.method_37908().method_8608()) {
            return;
        }

        // hasLeader already treats a dead leader as absent, but the leader field and its groupSize
        // stay stale until this call clears them.
        if (this.leader != null && !this.leader.method_5805()) {
            this.leaveFlock();
        }

        // A pending delay that reaches zero sets a full alarm without calling raiseAlarm, so a
        // joining crow plays no sound and spreads nothing further; the decrement below then leaves
        // it at 119.
        if (this.alarmDelay > 0 && --this.alarmDelay == 0) {
            this.alarm = ALARM_TICKS;
        }
        if (this.alarm > 0) {
            this.alarm--;
        }

        this.updateAnchor();
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // Releases this crow's slot in its leader's headcount before removal proceeds.
        this.leaveFlock();
        super.method_5650(reason);
    }

    public boolean hasLeader() {
        return this.leader != null && this.leader.method_5805();
    }

    //The crow that leads this bird: itself when it's a sentinel, the chosen leader otherwise.
    public CrowEntity getFlockHead() {
        return this.hasLeader() ? this.leader : this;
    }

    public boolean isSentinel() {
        return !this.hasLeader();
    }

    private boolean canAcceptMembers() {
        // With groupSize 12 (the leader plus eleven followers) the head refuses new members.
        return !this.hasLeader() && this.groupSize < MAX_FLOCK;
    }

    public boolean isCloseToLeader() {
        return this.hasLeader() && this.method_5858(this.leader) <= CLOSE_TO_LEADER_SQ;
    }

    public void moveTowardLeader() {
        if (this.hasLeader()) {
            this.takeOff();
            this.method_5942().method_6335(this.leader, 1.0D);
        }
    }

    //Join a sentinel in range that has room; a crow that already has followers stays a leader.
    public void findFlock() {
        // A crow with followers never joins another flock, so flocks never nest.
        if (this.hasLeader() || this.groupSize > 1) {
            return;
        }
        List<CrowEntity> nearby = this.method_37908().method_8390(CrowEntity.class,
                this.method_5829().method_1014(FLOCK_SEARCH_RADIUS),
                candidate -> candidate != this && candidate.method_5805());
        for (CrowEntity other : nearby) {
            CrowEntity head = other.getFlockHead();
            // head equals this when the candidate already follows this crow, which would make it
            // its own leader.
            if (head != this && head.canAcceptMembers()) {
                this.leader = head;
                head.groupSize++;
                return;
            }
        }
    }

    private void leaveFlock() {
        if (this.leader != null) {
            this.leader.groupSize--;
            this.leader = null;
        }
    }

    //Headcount of the whole flock (1 for a lone crow).
    public int getFlockSize() {
        // If the leader has died but leaveFlock has not run yet, this returns the crow's own
        // count.
        return this.getFlockHead().groupSize;
    }

    public boolean isAlarmed() {
        return this.alarm > 0;
    }

    public void raiseAlarm() {
        // Returning while alarmed stops flockmates from re-raising and re-spreading the same
        // alarm.
        if (this.alarm > 0) {
            return;
        }
        this.alarm = ALARM_TICKS;
        this.circling = false;
        // Pitch ranges from 0.9 toward 1.1, scaled by a random factor times 0.2.
        this.method_5783(TGSounds.CROW_ALARM.get(), 0.7F, 0.9F + this.method_59922().method_43057() * 0.2F);

        //Flockmates in range join after a delay scaled by their distance from the caller.
        CrowEntity head = this.getFlockHead();
        List<CrowEntity> flock = this.method_37908().method_8390(CrowEntity.class,
                this.method_5829().method_1014(ALARM_SPREAD_RADIUS),
                candidate -> candidate != this && candidate.method_5805() && candidate.getFlockHead() == head);
        for (CrowEntity other : flock) {
            // Only calm crows with no pending delay are scheduled, so an existing delay is never
            // replaced; the +1 keeps the delay nonzero even at distances under 2 blocks, where the
            // floor is 0.
            if (other.alarm == 0 && other.alarmDelay == 0) {
                other.alarmDelay = 1 + class_3532.method_15375(this.method_5739(other) * ALARM_TICKS_PER_BLOCK);
            }
        }
    }

    public boolean isCircling() {
        return this.circling;
    }

    public void setCircling(boolean circling) {
        this.circling = circling;
    }

    @Nullable
    public CrowAnchors.Anchor getAnchor() {
        // Followers clear their own anchor, so they always read the sentinel's.
        return this.getFlockHead().anchor;
    }

    //Members follow the flock's sentinel, so only sentinels look for anchors.
    private void updateAnchor() {
        if (this.hasLeader()) {
            this.anchor = null;
            return;
        }
        // Offsetting by method_5628 staggers lookups across crows: with 37, the lookup runs when
        // field_6012 is 63, 163 and so on.
        if ((this.field_6012 + this.method_5628()) % ANCHOR_INTERVAL != 0) {
            return;
        }
        this.anchor = CrowAnchors.find((class_3218) this.method_37908(), this.method_24515());
        if (this.anchor == null) {
            // Without an anchor there is nothing to circle, so circling is cleared.
            this.circling = false;
        }
    }

    @Override
    @Nullable
    protected class_3414 method_5994() {
        //Followers stay quiet; only the sentinel caws.
        return this.hasLeader() ? null : super.method_5994();
    }

    @Override
    public int method_5970() {
        //Long pause between idle caws.
        return 300;
    }

    @Override
    public boolean isGliding() {
        return this.gliding;
    }

    public void setGliding(boolean gliding) {
        this.gliding = gliding;
    }

    @Override
    protected boolean canPeck() {
        //No foraging while an alarm is up.
        return super.canPeck() && !this.isAlarmed();
    }
}
