/*
 * Response holder extending BaseEntity with two int codes, status and credit_status; as primitives
 * both read 0 until they are set.
 */
package com.drasavio.entity.customShop;

import com.belrovio.entity.BaseEntity;

public class abhscustomCheckCreditEntity extends BaseEntity {
  private int status;
  private int credit_status;

  public int getCredit_status() {
    return credit_status;
  }

  public int getStatus() {
    return status;
  }

  public void setCredit_status(int credit_status) {
    this.credit_status = credit_status;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
