package com.valvira.ryjy.models;

import java.util.List;

public class GameAnswerTrainBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String question;
        private List<AnswerListBean> answer_list;

        public String getQuestion() {
            return question;
        }

        public List<AnswerListBean> getAnswer_list() {
            return answer_list;
        }

        public static class AnswerListBean {

            private String answer;
            private int correct;

            public String getAnswer() {
                return answer;
            }

            public int getCorrect() {
                return correct;
            }
        }
    }
}
