/*
 * Gson bean for the /answer/faq reply. Gson fills the private fields by reflection from the keys
 * banner, note and faq, so field names must match those keys, and a missing key leaves its field
 * null. Each Faq holds one question with its answer.
 */
package com.fensavio.amxsreader.model;

import java.util.List;

/**
 * /answer/faq: the banner image, a note above the questions and the questions with their answers.
 */
public class AnswerFaqBean {

    private String banner;
    private String note;
    private List<Faq> faq;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<Faq> getFaq() {
        return faq;
    }

    public void setFaq(List<Faq> faq) {
        this.faq = faq;
    }

    /**
     * Static nested, so Gson can build each list entry without an outer instance.
     */
    public static class Faq {

        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
