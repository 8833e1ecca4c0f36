package app.link

/** A home ad's tap: report the click, open its URL, close the dialog (ClickHandler kind 2). */
typealias AdLinkAction = app.feed.actions.ClickHandler
