/*
 * Holds four lists for one dialogue payload: greeting strings plus parallel, question and answer
 * lists of ShowDataSiriDto entries, read and replaced through getters and setters. No list is
 * created or copied here, so each field stays null until its setter is called, and a getter
 * returns the same list object that was set.
 */
package com.callelia.fitness.business.thin.dto.siriplanchoose;

import java.util.List;

public class DialogueSiriDto {

    private List<String> greetingList;

    private List<ShowDataSiriDto> parallelList;

    private List<ShowDataSiriDto> questionList;

    public List<ShowDataSiriDto> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<ShowDataSiriDto> answerList) {
        this.answerList = answerList;
    }

    /**
     * Declared after its accessors, but toString still prints it last.
     */
    private List<ShowDataSiriDto> answerList;

    public List<String> getGreetingList() {
        return greetingList;
    }

    public void setGreetingList(List<String> greetingList) {
        this.greetingList = greetingList;
    }

    public List<ShowDataSiriDto> getParallelList() {
        return parallelList;
    }

    public void setParallelList(List<ShowDataSiriDto> parallelList) {
        this.parallelList = parallelList;
    }

    public List<ShowDataSiriDto> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<ShowDataSiriDto> questionList) {
        this.questionList = questionList;
    }

    @Override
    public String toString() {
        // String concatenation prints a list that was never set as the text null, not as an empty
        // list.
        return "DialogueSiriDto{" +
                "greetingList=" + greetingList +
                ", parallelList=" + parallelList +
                ", questionList=" + questionList +
                ", answerList=" + answerList +
                '}';
    }
}
