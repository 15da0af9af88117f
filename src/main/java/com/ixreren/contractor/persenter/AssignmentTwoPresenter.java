/*
 * Raw BasePresenter subclass with no view type and no members.
 */
package com.ixreren.contractor.persenter;

public class AssignmentTwoPresenter extends BasePresenter {

}
