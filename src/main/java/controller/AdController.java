package controller;

/**
 * The controller that loads one banner ad; the banner view is told of its outcome with it.
 */
public class AdController {
}
