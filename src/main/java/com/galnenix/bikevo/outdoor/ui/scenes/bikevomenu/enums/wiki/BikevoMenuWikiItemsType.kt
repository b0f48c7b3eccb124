/*
 * Wiki topics reported by a wiki row click, each carrying the file name of the HTML page for that
 * topic.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.wiki

enum class BikevoMenuWikiItemsType(
 val html: String) {
    WORKOUT ("associa_workout.html"),
    BORG ("borg.html"),
    CONNECTIONS ("connessioni.html"),
    INDOOR ("indoor.html"),
    TRAINING("pianificazione_allenamento.html"),
    PLAN ("piano.html"),
    PEAKS ("picchi.html"),
    QUALITY ("qualità.html"),
    RPM ("rpm.html"),
    SENSORS ("sensori.html"),
    TEST ("test.html")
}
