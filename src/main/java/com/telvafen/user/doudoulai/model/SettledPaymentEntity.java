/*
 * Plain holder for one payment option with an id, name and two expense values, all strings with no
 * checks.
 */
package com.telvafen.user.doudoulai.model;

public class SettledPaymentEntity {

    private String id;
    private String setmeal_name;
    /**
     * expense and acexpense are both strings, so comparing them or computing a difference needs
     * parsing by the caller.
     */
    private String expense;
    private String acexpense;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSetmeal_name() {
        return setmeal_name;
    }

    public void setSetmeal_name(String setmeal_name) {
        this.setmeal_name = setmeal_name;
    }

    public String getExpense() {
        return expense;
    }

    public void setExpense(String expense) {
        this.expense = expense;
    }

    public String getAcexpense() {
        return acexpense;
    }

    public void setAcexpense(String acexpense) {
        this.acexpense = acexpense;
    }
}
