/*
 * Declares an empty package-private class with no members.
 */
package com.dravera.ie.pssethernet.project.view;

class ProjectPropertiesClosure {
}
