// Turns each <object> of a page into the alerts that the viewer's AppletData
// reads: one alert of "name: value" lines per object once the page has loaded, then
// alerts that show one applet alone (the first, or the one whose button is
// clicked).

function param(object, name) {
    var params = object.getElementsByTagName('param');
    for (var i = 0; i < params.length; i++) {
        if (params[i].getAttribute('name') === name) {
            return params[i].getAttribute('value');
        }
    }
    return null;
}

function showAlone(id) {
    var objects = document.getElementsByTagName('object');
    for (var i = 0; i < objects.length; i++) {
        var other = param(objects[i], 'placeholderID');
        alert('placeholderID: ' + other + '\nvisible: ' + (other === id));
    }
}

window.addEventListener('load', function () {
    var objects = document.getElementsByTagName('object');
    for (var i = 0; i < objects.length; i++) {
        var params = objects[i].getElementsByTagName('param');
        var lines = [];
        for (var j = 0; j < params.length; j++) {
            lines.push(params[j].getAttribute('name') + ': '
                       + params[j].getAttribute('value'));
        }
        alert(lines.join('\n'));
        var id = param(objects[i], 'placeholderID');
        objects[i].getElementsByTagName('button')[0].addEventListener(
            'click', showAlone.bind(null, id));
    }
    if (objects.length > 0) {
        showAlone(param(objects[0], 'placeholderID'));
    }
});
