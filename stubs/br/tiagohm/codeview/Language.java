/*
 * Stand-in for CodeView's Language: the plain-text CodeView stand-in shows every language alike, so
 * only the automatic choice is offered.
 */
package br.tiagohm.codeview;

public enum Language {
    AUTO
}
