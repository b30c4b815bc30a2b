/*
 * Declares an empty BasePresenter subclass with no members of its own.
 */
package com.telrazo.presenters;

import mvp.BasePresenter;

public class DramaDetailsPresenter extends BasePresenter {

}
