package com.fensavio.amxsreader.model;

import java.util.List;

/**
 * /answer/paper: a note and the choice questions of the quiz.
 */
public class AnswerPagerBean {

    private String note;
    private List<Question> choice_question;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<Question> getChoice_question() {
        return choice_question;
    }

    public void setChoice_question(List<Question> choice_question) {
        this.choice_question = choice_question;
    }

    public static class Question {

        private String question;
        private List<String> options;
        // index of the right option
        private int r_a;
        // index of the option the user chose, -1 while unanswered (not sent by the server)
        private int chooseIndex = -1;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public List<String> getOptions() {
            return options;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }

        public int getR_a() {
            return r_a;
        }

        public void setR_a(int r_a) {
            this.r_a = r_a;
        }

        public int getChooseIndex() {
            return chooseIndex;
        }

        public void setChooseIndex(int chooseIndex) {
            this.chooseIndex = chooseIndex;
        }
    }
}
