/*
 * A Serializable bean with getters and setters and no checks: any field may be null, and each
 * setter keeps the caller's list itself rather than a copy.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.dto;

import java.io.Serializable;
import java.util.List;

/**
 * One question, its options and the ids of its right options.
 */
public class DiagQuestionDTO implements Serializable {

    private String question;
    /**
     * The selected flag of each option carries the user's pick, while answers holds ids to compare
     * with the options' ids.
     */
    private List<DiagQuestionOptionDTO> options;
    private List<String> answers;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<DiagQuestionOptionDTO> getOptions() {
        return options;
    }

    public void setOptions(List<DiagQuestionOptionDTO> options) {
        this.options = options;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }
}
