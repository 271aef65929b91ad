/*
 * Package-private empty class with no fields or methods.
 */
package com.dravera.ie.pssethernet.job.view;

class JobDetailsPageClosure {
}
