/*
 * Carries a result code and message; the candidate list is not a constructor argument, so
 * getCandidates returns null until setCandidates is called.
 */
package com.qualeto.android.goddess.model.event2;

import com.qualeto.android.goddess.model.entity.call.DisplayCallCandidate;

import java.util.List;

public class CallCandidateList extends EventPayload {
    private List<DisplayCallCandidate> candidates;

    public CallCandidateList(int code, String name) {
        super(code, name);
    }

    public List<DisplayCallCandidate> getCandidates() {
        return candidates;
    }

    public void setCandidates(List<DisplayCallCandidate> candidates) {
        this.candidates = candidates;
    }
}
