/*
 * Models a quiz round: status and message wrap a data object that holds a symbol string, the
 * questions, two progress counters and a list of reward tiers. Each question has its text and a
 * list of answers, and each answer carries an integer correct flag next to its text.
 * GameAnswerTrainBean reuses QuestionBean, so changes to it affect both types.
 */
package com.valvira.ryjy.models;

import java.util.List;

public class GameAnswerBean {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String symbol;
        private List<QuestionBean> question;
        private int proceed_num;
        private int allow_proceed;
        private List<RewardBean> reward;

        public String getSymbol() {
            return symbol;
        }

        public List<QuestionBean> getQuestion() {
            return question;
        }

        public int getProceed_num() {
            return proceed_num;
        }

        public int getAllow_proceed() {
            return allow_proceed;
        }

        public List<RewardBean> getReward() {
            return reward;
        }

        public static class QuestionBean {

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
                /**
                 * correct is an int, not a boolean, so callers compare it against a number.
                 */
                private int correct;

                public String getAnswer() {
                    return answer;
                }

                public int getCorrect() {
                    return correct;
                }
            }
        }

        /**
         * Each reward entry holds three integer levels; reward is a list, so several entries can
         * arrive.
         */
        public static class RewardBean {

            private int level_1;
            private int level_2;
            private int level_3;

            public int getLevel_1() {
                return level_1;
            }

            public int getLevel_2() {
                return level_2;
            }

            public int getLevel_3() {
                return level_3;
            }
        }
    }
}
