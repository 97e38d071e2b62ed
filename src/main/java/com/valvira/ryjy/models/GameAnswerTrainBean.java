/*
 * Carries a status and a list of practice questions whose entries inherit the question text and
 * answer list from GameAnswerBean's QuestionBean.
 */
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

    //练习题和闯关题是同样的题目和答案
    public static class DataBean extends GameAnswerBean.DataBean.QuestionBean {
    }
}
